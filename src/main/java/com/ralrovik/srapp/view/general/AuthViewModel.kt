/*
 * Runs the login call and owns the stored session. login posts loading, then success or error, to
 * loginResult, which LoginActivity observes; on success it first writes the user's fields to
 * SharedPreferences. The read-only properties and logout work on those same preferences, which
 * SplashViewModel also reads for the login flag.
 */
package com.ralrovik.srapp.view.general

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrovik.srapp.data.model.response.User
import com.ralrovik.srapp.data.repository.AuthRepository
import com.ralrovik.srapp.util.constant.AppConstants
import com.ralrovik.srapp.util.constant.UserPreferenceKey
import com.ralrovik.srapp.util.network.NetworkHelper
import com.ralrovik.srapp.util.network.Resource
import kotlinx.coroutines.launch

class AuthViewModel(
    private val preferenceManager: SharedPreferences,
    private val authRepository: AuthRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _login = MutableLiveData<Resource<User>>()
    val loginResult: LiveData<Resource<User>>
        get() = _login

    /**
     * The session is stored only when the server answers status true with a user; any other
     * answer, an HTTP error or a network failure posts an error and stores nothing.
     */
    fun login(username: String, password: String, firebaseToken: String) {
        viewModelScope.launch {
            _login.postValue(Resource.loading(null))
            // The connection is checked before the call. When offline, no request is made and the
            // error carries AppConstants.API_MESSAGE_DISCONNECTED.
            if (networkHelper.isNetworkConnected()) {
                try {
                    val response = authRepository.login(username, password, firebaseToken)
                    val body = response.body()
                    val user = body?.result
                    // An HTTP success whose body has status false or no result is still treated as
                    // an error.
                    if (response.isSuccessful && body?.status == true && user != null) {
                        // The session is written before success is posted, so the next screen can
                        // already read it.
                        saveSession(user)
                        _login.postValue(Resource.success(user))
                    } else {
                        // The server's own message is preferred. When the body is missing, as
                        // Retrofit leaves it for a non-2xx reply, the HTTP reason phrase is used
                        // instead.
                        _login.postValue(Resource.error(body?.message ?: response.message(), null))
                    }
                } catch (e: Exception) {
                    _login.postValue(Resource.error(e.message ?: e.toString(), null))
                }
            } else {
                _login.postValue(Resource.error(AppConstants.API_MESSAGE_DISCONNECTED, null))
            }
        }
    }

    private fun saveSession(user: User) {
        // apply writes to disk in the background, but the in-memory values change at once, so the
        // getters below see the new session straight away.
        preferenceManager.edit()
            .putBoolean(UserPreferenceKey.KEY_IS_LOGIN, true)
            .putString(UserPreferenceKey.KEY_USERNAME, user.username)
            .putString(UserPreferenceKey.KEY_USER_PROFILE_NAME, user.name)
            .putString(UserPreferenceKey.KEY_MAIN_DEALER_CODE, user.mainDealerCode)
            .putString(UserPreferenceKey.KEY_MAIN_DEALER_NAME, user.mainDealerName)
            .apply()
    }

    /**
     * Clears every stored value, so the next start finds no session.
     */
    fun logout() {
        preferenceManager.edit().clear().apply()
    }

    /**
     * Each getter reads the preference on every access and gives an empty string when the key is
     * missing, as it is after logout.
     */
    val profileName get() = preferenceManager.getString(UserPreferenceKey.KEY_USER_PROFILE_NAME, null).orEmpty()
    val username get() = preferenceManager.getString(UserPreferenceKey.KEY_USERNAME, null).orEmpty()
    val mainDealerName get() = preferenceManager.getString(UserPreferenceKey.KEY_MAIN_DEALER_NAME, null).orEmpty()
}
