/*
 * Fetches the main dealer record for the signed-in user and exposes each stage of the request as a
 * Resource through LiveData, reading and writing session values in SharedPreferences.
 * getMainDealer publishes loading, checks connectivity, then calls the repository with the stored
 * username and dealer code and publishes success or an error. A successful fetch also stores the
 * SR center flag that getSRCenterAvailability reads later, so that flag reflects the last
 * successful fetch and is false until one happens.
 */
package com.ralrovik.srapp.view

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrovik.srapp.data.model.response.MainDealer
import com.ralrovik.srapp.data.repository.MainRepository
import com.ralrovik.srapp.util.network.NetworkHelper
import com.ralrovik.srapp.util.network.Resource
import kotlinx.coroutines.launch

class MainViewModel(
    private val preferenceManager: SharedPreferences,
    private val mainRepository: MainRepository,
    private val networkHelper: NetworkHelper,
) :
    ViewModel() {

    private val _mainDealer = MutableLiveData<Resource<MainDealer>>()
    val mainDealerResult: LiveData<Resource<MainDealer>>
        get() = _mainDealer

    fun getMainDealer() {
        viewModelScope.launch {
            // postValue hands values to the main thread, so a quick loading-then-result pair may
            // reach observers as only the latest value.
            _mainDealer.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                try {
                    // A missing preference becomes the text "null" through toString rather than a
                    // null argument.
                    val response = mainRepository.getMainDealer(
                        preferenceManager.getString("key_username", null).toString(),
                        preferenceManager.getString("key_main_dealer_code", null).toString(),
                    )

                    if (response.isSuccessful) {
                        // A successful HTTP response is published only when the body's status is
                        // true; otherwise the body's message is posted as an error.
                        if (response.body()?.status == true) {
                            _mainDealer.postValue(Resource.success(response.body()))
                            // A null srCenter leaves the stored flag unchanged; non-numeric text
                            // makes parseInt throw, and the catch below then posts an error after
                            // the success already posted.
                            response.body()?.srCenter?.srCenter?.let {
                                setSRCenterAvailability(Integer.parseInt(it))
                            }
                        } else _mainDealer.postValue(Resource.error(response.body()?.message ?: response.message(), null))
                    } else {
                        // Falls back to an empty message when the error body is absent.
                        _mainDealer.postValue(Resource.error(response.errorBody()?.string().orEmpty(), null))
                    }
                } catch (e: Exception) {
                    // Any exception from the call or parsing becomes an error, using toString when
                    // the exception has no message.
                    _mainDealer.postValue(Resource.error(e.message ?: e.toString(), null))
                }

            } else {
                _mainDealer.postValue(Resource.error("No internet connection", null))
            }
        }
    }

    /**
     * Only exactly 1 counts as available; 0, 2 or any other value stores false.
     */
    private fun setSRCenterAvailability(srCenterValue: Int) {
        if (srCenterValue == 1)
            preferenceManager.edit().putBoolean("key_is_sr_center_available", true).apply()
        else
            preferenceManager.edit().putBoolean("key_is_sr_center_available", false).apply()
    }

    fun getSRCenterAvailability() = preferenceManager.getBoolean("key_is_sr_center_available", false)
    val isUserHasLogin get() = preferenceManager.getBoolean("key_is_login", false)
    val mainDealerName get() = preferenceManager.getString("key_main_dealer_name",null).toString()
    val username get() = preferenceManager.getString("key_username",null).toString()
}
