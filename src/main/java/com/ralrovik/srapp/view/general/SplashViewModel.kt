/*
 * Supplies the splash screen with the server's current app version and the stored login flag.
 * getAppVersion posts loading and then one result to appVersionResult, and isNewerVersion decides
 * whether the installed version is behind the server's.
 */
package com.ralrovik.srapp.view.general

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrovik.srapp.data.model.response.AppVersion
import com.ralrovik.srapp.data.repository.AuthRepository
import com.ralrovik.srapp.util.constant.AppConstants
import com.ralrovik.srapp.util.constant.UserPreferenceKey
import com.ralrovik.srapp.util.network.NetworkHelper
import com.ralrovik.srapp.util.network.Resource
import kotlinx.coroutines.launch

class SplashViewModel(
    private val preferenceManager: SharedPreferences,
    private val authRepository: AuthRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    private val _appVersion = MutableLiveData<Resource<AppVersion>>()
    val appVersionResult: LiveData<Resource<AppVersion>>
        get() = _appVersion

    /**
     * Posts loading, then the server's current version or an error; a network failure is
     * reported with its message.
     */
    fun getAppVersion() {
        viewModelScope.launch {
            _appVersion.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                try {
                    val response = authRepository.getAppVersion()
                    // A successful reply may still carry a null body, which SplashActivity reads
                    // with null-safe access.
                    if (response.isSuccessful) {
                        _appVersion.postValue(Resource.success(response.body()))
                    } else {
                        _appVersion.postValue(Resource.error(response.message(), null))
                    }
                } catch (e: Exception) {
                    _appVersion.postValue(Resource.error(e.message ?: e.toString(), null))
                }
            } else {
                _appVersion.postValue(Resource.error(AppConstants.API_MESSAGE_DISCONNECTED, null))
            }
        }
    }

    /**
     * Compares dotted version names part by part as numbers: "1.10.0" is newer than "1.9.2". A
     * missing or non-numeric part counts as 0.
     */
    fun isNewerVersion(serverVersion: String?, appVersion: String?): Boolean {
        // Each part is trimmed and parsed, so null gives [0] and "1.2.0-beta" gives [1, 2, 0].
        val server = serverVersion.orEmpty().split(".").map { it.trim().toIntOrNull() ?: 0 }
        val app = appVersion.orEmpty().split(".").map { it.trim().toIntOrNull() ?: 0 }
        // The shorter list is padded with 0, so "1.2" and "1.2.0" are equal and give false. For
        // server "2.0" and app "1.9.5" the first parts differ and 2 > 1, so the result is true.
        for (i in 0 until maxOf(server.size, app.size)) {
            val s = server.getOrElse(i) { 0 }
            val a = app.getOrElse(i) { 0 }
            if (s != a) return s > a
        }
        return false
    }

    /**
     * False when the key was never written or after logout clears it.
     */
    val isUserHasLogin get() = preferenceManager.getBoolean(UserPreferenceKey.KEY_IS_LOGIN, false)
}
