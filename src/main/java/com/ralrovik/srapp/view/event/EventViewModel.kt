/*
 * Holds the state for the event screens: it loads a month's events and one event's detail, uploads
 * up to six photos into separate slots, and submits or deletes an event. Every network call
 * follows one pattern: start a coroutine in viewModelScope, post loading, check connectivity, call
 * EventRepository, then post success or an error to that call's MutableLiveData. Screens observe
 * the read-only LiveData getters at the end of the class. Username and main dealer code are read
 * from SharedPreferences on each call, and a missing value is sent as the text "null" because
 * toString() is called on a null String. Photo uploads also report percentages through the
 * uploadImgNProgress fields.
 */
package com.ralrovik.srapp.view.event

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrovik.srapp.data.api.BaseResponse
import com.ralrovik.srapp.data.model.request.DetailEventRequest
import com.ralrovik.srapp.data.model.request.SubmitEventRequest
import com.ralrovik.srapp.data.model.response.DetailActiveEvent
import com.ralrovik.srapp.data.model.response.ImageItem
import com.ralrovik.srapp.data.model.response.MonthlyActiveEvent
import com.ralrovik.srapp.data.repository.EventRepository
import com.ralrovik.srapp.util.StringEncryption
import com.ralrovik.srapp.util.network.NetworkHelper
import com.ralrovik.srapp.util.network.Resource
import com.ralrovik.srapp.util.network.asRequestBody
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.MultipartBody

/**
 * Takes its preferences, repository and connectivity check through the constructor, so whatever
 * creates this ViewModel must supply all three.
 */
class EventViewModel(
    private val preferenceManager: SharedPreferences,
    private val eventRepository: EventRepository,
    private val networkHelper: NetworkHelper
) : ViewModel() {

    /**
     * Private mutable backing fields; each is written only by its own method and read through the
     * matching getter near the end of the class.
     */
    private val _monthlyEvent = MutableLiveData<Resource<MonthlyActiveEvent>>()
    private val _detailEvent = MutableLiveData<Resource<DetailActiveEvent>>()
    /**
     * One result slot per photo tag, PHOTO_1 to PHOTO_6, so the screen can track each picture on
     * its own.
     */
    private val _uploadPhoto1 = MutableLiveData<Resource<ImageItem>>()
    private val _uploadPhoto2 = MutableLiveData<Resource<ImageItem>>()
    private val _uploadPhoto3 = MutableLiveData<Resource<ImageItem>>()
    private val _uploadPhoto4 = MutableLiveData<Resource<ImageItem>>()
    private val _uploadPhoto5 = MutableLiveData<Resource<ImageItem>>()
    private val _uploadPhoto6 = MutableLiveData<Resource<ImageItem>>()
    private val _submitEvent = MutableLiveData<Resource<BaseResponse<String>>>()
    private val _deleteEvent = MutableLiveData<Resource<BaseResponse<String>>>()

    /**
     * Upload percentages for each slot. They are public and mutable, and uploadPhoto sets them
     * with .value, so they must be written on the main thread.
     */
    val uploadImg1Progress = MutableLiveData<Int>()
    val uploadImg2Progress = MutableLiveData<Int>()
    val uploadImg3Progress = MutableLiveData<Int>()
    val uploadImg4Progress = MutableLiveData<Int>()
    val uploadImg5Progress = MutableLiveData<Int>()
    val uploadImg6Progress = MutableLiveData<Int>()

    // Maps a location label (or a numeric string) to 0 for non SR center, 1 for SR center
    fun changeLocationLabelIntoValue(place: String): Int {
        // && binds tighter than ||, so this reads as NON_SR_CENTER, or (not SR_CENTER and numeric
        // zero). For example, "Non SR Center" gives 0, and "SR Center" gives 1 without parsing.
        // "0" gives 0 and "2" gives 1. Any other text reaches toInt() and throws
        // NumberFormatException.
        return if (place == NON_SR_CENTER || place != SR_CENTER && place.toInt() == 0) {
            0
        } else {
            1
        }
    }

    fun getMonthlyEvent(eventCode: Int) {
        viewModelScope.launch {
            // Loading is posted before the connectivity check, so observers get a state change
            // even when the result is an offline error.
            _monthlyEvent.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                try {
                    eventRepository.getMonthlyEvent(
                        preferenceManager.getString("key_username", null).toString(),
                        preferenceManager.getString("key_main_dealer_code", null).toString(),
                        eventCode
                    ).let {
                        if (it.isSuccessful) {
                            _monthlyEvent.postValue(Resource.success(it.body()))
                        } else _monthlyEvent.postValue(Resource.error(it.errorBody()?.string().orEmpty(), null))
                    }
                } catch (e: Exception) {
                    // Falls back to toString() because some exceptions carry no message, and the
                    // error text should not be null.
                    _monthlyEvent.postValue(Resource.error(e.message ?: e.toString(), null))
                }
            } else _monthlyEvent.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * Returns false when the flag has never been stored.
     */
    fun getSRCenterAvailability(): Boolean =
        preferenceManager.getBoolean("key_is_sr_center_available", false)

    fun getDetailActiveEvent(taskID: String, eventCode: Int) {
        // The request is built before the coroutine starts, so it captures the preference values
        // as they are at call time.
        val detailBodyRequest = DetailEventRequest(
            eventCode,
            preferenceManager.getString("key_username", null).toString(),
            preferenceManager.getString("key_main_dealer_code", null).toString(),
            taskID
        )
        viewModelScope.launch {
            _detailEvent.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                try {
                    eventRepository.getDetailActiveEvent(detailBodyRequest).let {
                        if (it.isSuccessful) {
                            // Only the result field of the body is delivered. A null body still
                            // counts as success, with null data.
                            _detailEvent.postValue(Resource.success(it.body()?.result))
                        } else _detailEvent.postValue(Resource.error(it.errorBody()?.string().orEmpty(), null))
                    }
                } catch (e: Exception) {
                    _detailEvent.postValue(Resource.error(e.message ?: e.toString(), null))
                }
            } else _detailEvent.postValue(Resource.error("No internet connection", null))
        }
    }

    fun deleteEvent(taskID: String, eventCode: Int) {
        viewModelScope.launch {
            _deleteEvent.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                try {
                    // Unlike the other calls, delete sends only the event code and task ID,
                    // without the stored user fields.
                    eventRepository.deleteEvent(eventCode, taskID).let {
                        if (it.isSuccessful) {
                            _deleteEvent.postValue(Resource.success(it.body()))
                        } else _deleteEvent.postValue(Resource.error(it.errorBody()?.string().orEmpty(), null))
                    }
                } catch (e: Exception) {
                    _deleteEvent.postValue(Resource.error(e.message ?: e.toString(), null))
                }
            } else _deleteEvent.postValue(Resource.error("No internet connection", null))
        }
    }

    // Task ID is the SHA-1 of the current timestamp followed by the user name
    fun generateNewTaskID(): String {
        // The timestamp only goes down to seconds. Two calls by the same user within one second
        // therefore hash the same input and return the same ID.
        val timestamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
        val rawValue =
            timestamp + preferenceManager.getString("key_username", null)
        return StringEncryption.SHA1(rawValue)
    }

    fun uploadPhoto(image: File, imageTag: String) {
        // The util.network asRequestBody extension returns a body that exposes a progressSubject,
        // which is used below to report upload percentages.
        val requestFile = image.asRequestBody()

        val imagePart =
            MultipartBody.Part.createFormData("photo", image.name, requestFile)

        // The tag picks which result slot receives the upload. A tag outside PHOTO_1 to PHOTO_6
        // starts no upload, and its progress values are dropped by the second when.
        when (imageTag) {
            "PHOTO_1" -> observeUploadPhotoResult(_uploadPhoto1, imagePart)
            "PHOTO_2" -> observeUploadPhotoResult(_uploadPhoto2, imagePart)
            "PHOTO_3" -> observeUploadPhotoResult(_uploadPhoto3, imagePart)
            "PHOTO_4" -> observeUploadPhotoResult(_uploadPhoto4, imagePart)
            "PHOTO_5" -> observeUploadPhotoResult(_uploadPhoto5, imagePart)
            "PHOTO_6" -> observeUploadPhotoResult(_uploadPhoto6, imagePart)
        }

        // Progress is observed on the main thread because the progress fields are set with .value
        // rather than postValue.
        requestFile.progressSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ percentage ->
                when (imageTag) {
                    "PHOTO_1" -> uploadImg1Progress.value = percentage
                    "PHOTO_2" -> uploadImg2Progress.value = percentage
                    "PHOTO_3" -> uploadImg3Progress.value = percentage
                    "PHOTO_4" -> uploadImg4Progress.value = percentage
                    "PHOTO_5" -> uploadImg5Progress.value = percentage
                    "PHOTO_6" -> uploadImg6Progress.value = percentage
                }
            }, {
                // A failed upload reaches its slot through the upload result.
            })
    }

    /**
     * Each upload runs in its own coroutine tied to this ViewModel. Its result, the ImageItem or
     * the error, is posted to the slot passed in, so uploads to different slots do not overwrite
     * each other.
     */
    private fun observeUploadPhotoResult(
        uploadPhotoResult: MutableLiveData<Resource<ImageItem>>, imagePart: MultipartBody.Part
    ) {
        viewModelScope.launch {
            // Loading is posted to this slot only, so an upload in progress in one slot leaves the
            // other slots' states unchanged.
            uploadPhotoResult.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                try {
                    // The same part goes to the repository for every slot. Which slot the result
                    // belongs to is known only from the LiveData passed in.
                    eventRepository.uploadImage(imagePart).let {
                        if (it.isSuccessful) {
                            uploadPhotoResult.postValue(Resource.success(it.body()))
                        } else uploadPhotoResult.postValue(Resource.error(it.errorBody()?.string().orEmpty(), null))
                    }
                } catch (e: Exception) {
                    uploadPhotoResult.postValue(Resource.error(e.message ?: e.toString(), null))
                }
            } else uploadPhotoResult.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * Nullable parameters, such as speakers, material, city and image URLs, are passed to the
     * request unchanged, so photos that were never uploaded arrive as null.
     */
    fun submitEvent(
        taskID: String,
        eventCode: Int,
        eventName: String,
        eventPlace: Int,
        eventDate: String,
        address: String,
        cityCode: Int?,
        budget: String,
        actualBudget: String,
        ratioBudget: String,
        DISHUBSpeaker: String?,
        policeSpeaker: String?,
        materialCode: Int?,
        totalParticipant: String,
        img1Url: String?,
        img2Url: String?,
        img3Url: String?,
        img4Url: String?,
        img5Url: String?,
        img6Url: String?,
        publishDoneStatus: Int
    ) {
        // The arguments are positional, so their order must match the SubmitEventRequest
        // constructor. The stored username and dealer code sit right after taskID.
        val submitEventBodyRequest = SubmitEventRequest(
            taskID,
            preferenceManager.getString("key_username", null).toString(),
            preferenceManager.getString("key_main_dealer_code", null).toString(),
            eventCode,
            eventName,
            eventPlace,
            eventDate,
            address,
            cityCode,
            budget,
            actualBudget,
            ratioBudget,
            DISHUBSpeaker,
            policeSpeaker,
            materialCode,
            totalParticipant,
            img1Url,
            img2Url,
            img3Url,
            img4Url,
            img5Url,
            img6Url,
            publishDoneStatus
        )
        viewModelScope.launch {
            // If submit is called again before the first call ends, both coroutines post to this
            // one LiveData. Observers then see whichever result arrives last.
            _submitEvent.postValue(Resource.loading(null))
            if (networkHelper.isNetworkConnected()) {
                try {
                    eventRepository.submitEvent(submitEventBodyRequest).let {
                        if (it.isSuccessful) {
                            _submitEvent.postValue(Resource.success(it.body()))
                        } else _submitEvent.postValue(Resource.error(it.errorBody()?.string().orEmpty(), null))
                    }
                } catch (e: Exception) {
                    _submitEvent.postValue(Resource.error(e.message ?: e.toString(), null))
                }
            } else _submitEvent.postValue(Resource.error("No internet connection", null))
        }
    }

    /**
     * Getters return the backing field upcast to LiveData, so observers cannot post values
     * themselves.
     */
    val monthlyActiveEvent: LiveData<Resource<MonthlyActiveEvent>> get() = _monthlyEvent
    val detailActiveEvent: LiveData<Resource<DetailActiveEvent>> get() = _detailEvent
    val submitEvent: LiveData<Resource<BaseResponse<String>>> get() = _submitEvent
    val deleteEvent: LiveData<Resource<BaseResponse<String>>> get() = _deleteEvent
    val uploadPhotoResult1: LiveData<Resource<ImageItem>> get() = _uploadPhoto1
    val uploadPhotoResult2: LiveData<Resource<ImageItem>> get() = _uploadPhoto2
    val uploadPhotoResult3: LiveData<Resource<ImageItem>> get() = _uploadPhoto3
    val uploadPhotoResult4: LiveData<Resource<ImageItem>> get() = _uploadPhoto4
    val uploadPhotoResult5: LiveData<Resource<ImageItem>> get() = _uploadPhoto5
    val uploadPhotoResult6: LiveData<Resource<ImageItem>> get() = _uploadPhoto6

    /**
     * These labels are what changeLocationLabelIntoValue compares against, so the screen must pass
     * exactly this text for the label check to match.
     */
    companion object {
        const val SR_CENTER = "SR Center"
        const val NON_SR_CENTER = "Non SR Center"
    }
}
