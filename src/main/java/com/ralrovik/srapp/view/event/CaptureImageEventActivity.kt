/*
 * Lets the user fill up to six photo slots for an event, where each slot is filled by camera
 * capture, crop and upload, and then saves the event with the resulting photo URLs. Existing URLs
 * arrive in the launching intent and are drawn into the slots. A tap on an empty slot runs the
 * permission check, the camera, the cropper, on-screen display and then an upload through
 * EventViewModel, while a tap on a filled slot opens it full screen. The six urlPhoto fields are
 * the shared state: upload observers fill them, close buttons blank them, and the save button
 * copies them into both the activity result and the submit call. The activity finishes once the
 * view model reports that the submit succeeded.
 */
package com.ralrovik.srapp.view.event

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ralrovik.srapp.R
import com.ralrovik.srapp.base.BaseActivity
import com.ralrovik.srapp.data.model.response.DetailActiveEvent
import com.ralrovik.srapp.data.model.response.ImageItem
import com.ralrovik.srapp.databinding.ActivityCaptureImageEventBinding
import com.ralrovik.srapp.util.constant.AppConstants
import com.ralrovik.srapp.util.network.Resource
import com.ralrovik.srapp.util.network.Status
import com.bumptech.glide.Glide
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView
import com.canhub.cropper.options
import com.ceylonlabs.imageviewpopup.ImagePopup
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.DexterError
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Screen that owns the six photo slots, keyed by the PHOTO_1 to PHOTO_6 tags in the companion
 * object; every per-slot when block maps a tag to its view, URL field and close button.
 */
class CaptureImageEventActivity : BaseActivity() {

    private lateinit var binding: ActivityCaptureImageEventBinding
    /**
     * View model supplied by Koin; it exposes a progress LiveData and a result LiveData per slot,
     * plus the submitEvent LiveData observed in initObserver.
     */
    private val eventViewModel by viewModel<EventViewModel>()

    /**
     * URI the camera app writes the full-size photo to; getImageUri resets it before each capture,
     * and onActivityResult hands it to the cropper.
     */
    private var imgUriDeviceLocation: Uri? = null
    /**
     * Starts as the list passed in the intent and is later cleared and refilled in slot order,
     * then returned as the activity result.
     */
    private var urlExistingPhotos: ArrayList<String>? = null
    private lateinit var imagePopup : ImagePopup
    /**
     * Tag of the slot the user tapped; the crop callback reads it to decide which view, upload and
     * close button receive the cropped image.
     */
    private var selectedImageViewTag: String? = null
    /**
     * Event type from the intent; it selects slot labels and hidden slots in
     * setImagePlaceholderBasedOnEventCode and upload captions in switchImageTagToCaption.
     */
    private var eventCode: Int = 0
    /**
     * Each urlPhoto field holds three states: null when there is no value, an empty string when
     * the user cleared the slot, or the uploaded URL. The tap handler treats both null and empty
     * as an empty slot.
     */
    private var urlPhoto1: String? = null
    private var urlPhoto2: String? = null
    private var urlPhoto3: String? = null
    private var urlPhoto4: String? = null
    private var urlPhoto5: String? = null
    private var urlPhoto6: String? = null

    private var detailActiveEvent : DetailActiveEvent? = null

    /**
     * Order matters here: the binding is inflated before initIntent because validateButtonSave
     * touches btnSave, and observers are registered with this activity as lifecycle owner before
     * any upload can start.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptureImageEventBinding.inflate(layoutInflater)
        setContentView(binding.root)
        imagePopup = ImagePopup(this)
        initIntent()
        // A camera app may outlive this activity: the photo's URI and its slot come back here.
        imgUriDeviceLocation = savedInstanceState?.getParcelable("key_image_uri")
        selectedImageViewTag = savedInstanceState?.getString("key_image_view_tag")
        initProcess()
        initObserver()
        initUI()
    }

    /**
     * Uses the same two keys that onCreate reads back, so a capture started before the process was
     * recreated still lands in the right slot.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("key_image_uri", imgUriDeviceLocation)
        outState.putString("key_image_view_tag", selectedImageViewTag)
    }

    /**
     * Extra keys must match those written by the companion startActivityForResult. List index i
     * feeds slot i + 1, so a non-null list is expected to hold at least six entries in slot order,
     * with empty strings for empty slots.
     */
    private fun initIntent(){
        eventCode = intent.getIntExtra("key_event_code", 0)
        urlExistingPhotos = intent.getStringArrayListExtra("key_image_upload_list")
        detailActiveEvent = intent.getParcelableExtra("key_detail_active_event")
        urlPhoto1 = urlExistingPhotos?.get(0)
        urlPhoto2 = urlExistingPhotos?.get(1)
        urlPhoto3 = urlExistingPhotos?.get(2)
        urlPhoto4 = urlExistingPhotos?.get(3)
        urlPhoto5 = urlExistingPhotos?.get(4)
        urlPhoto6 = urlExistingPhotos?.get(5)

        validateButtonSave()
    }

    /**
     * Enables Save as soon as any slot holds a non-empty URL. For example, with only urlPhoto3
     * set, all returns false and the button is enabled. When every slot is null or empty it
     * returns and leaves the button as it already is.
     */
    private fun validateButtonSave() {
        val isAllImageDataEmpty = listOf(urlPhoto1, urlPhoto2, urlPhoto3, urlPhoto4, urlPhoto5, urlPhoto6).all {
            it.isNullOrEmpty()
        }
        if (isAllImageDataEmpty) return
        binding.btnSave?.isEnabled = true
    }

    /**
     * Existing photos are drawn before the click handlers are bound, and the Save click copies the
     * slot URLs into the result and then submits the event.
     */
    private fun initUI() {
        supportActionBar?.title = getString(R.string.title_capture_image)
        loadExistingPhotos()
        setImagePlaceholderBasedOnEventCode()
        setOnClickImageView(binding.ivImg1, IMG_VIEW_1)
        setOnClickImageView(binding.ivImg2, IMG_VIEW_2)
        setOnClickImageView(binding.ivImg3, IMG_VIEW_3)
        setOnClickImageView(binding.ivImg4, IMG_VIEW_4)
        setOnClickImageView(binding.ivImg5, IMG_VIEW_5)
        setOnClickImageView(binding.ivImg6, IMG_VIEW_6)
        setupImagePopupPreview()
        setBtnRemoveImageOnClickAndRemoveUrlPhoto(IMG_VIEW_1, IMG_VIEW_2, IMG_VIEW_3,IMG_VIEW_4, IMG_VIEW_5, IMG_VIEW_6)
        binding.btnSave?.setOnClickListener {
            setImageUrlAndResultActivity()
        }
    }

    /**
     * The campaign codes leave two slots, and the SR center and exhibition codes leave four. These
     * counts match the captions in switchImageTagToCaption. Other codes keep all six slots and the
     * layout's default labels.
     */
    private fun setImagePlaceholderBasedOnEventCode(){
        when (eventCode) {
            AppConstants.EVENT_CODE_SEMINAR_UNIVERSITY -> {
                binding.tvLabelImg2?.text = getString(R.string.lbl_foto_penyuluhan_keselamatan)
                binding.tvLabelImg3?.text = getString(R.string.lbl_foto_bersama_kepolisian_dishub)
            }
            AppConstants.EVENT_CODE_COMMUNITY, AppConstants.EVENT_CODE_PRIVATE_COMPANY,
            AppConstants.EVENT_CODE_GOVERNMENT, AppConstants.EVENT_CODE_MC_USER -> {
                binding.tvLabelImg2?.text = getString(R.string.lbl_foto_bersama)
            }
            AppConstants.EVENT_CODE_CONDUCT_BY_MD, AppConstants.EVENT_CODE_SUPPORT_POLICE -> {
                binding.tvLabelImg1?.text = getString(R.string.lbl_participant_interaction)
                binding.tvLabelImg2?.text = getString(R.string.lbl_foto_bersama)
                binding.cv3.visibility = View.GONE
                binding.cv4.visibility = View.GONE
                binding.cv5.visibility = View.GONE
                binding.cv6.visibility = View.GONE
            }
            AppConstants.EVENT_CODE_EXHIBITION -> {
                binding.tvLabelImg1?.text = getString(R.string.lbl_participant_interaction)
                binding.tvLabelImg2?.text = getString(R.string.lbl_foto_user_hrt)
                binding.tvLabelImg3?.text = getString(R.string.lbl_leaflet_pdsa)
                binding.tvLabelImg4?.text = getString(R.string.lbl_foto_pembagian_souvenir)
                binding.cv5.visibility = View.GONE
                binding.cv6.visibility = View.GONE
            }
            AppConstants.EVENT_CODE_NON_EDUCATION, AppConstants.EVENT_CODE_GYMKHANA -> {
                binding.tvLabelImg1?.text = getString(R.string.lbl_backdrop)
                binding.tvLabelImg2?.text = getString(R.string.lbl_participant_interaction)
                binding.tvLabelImg3?.text = getString(R.string.lbl_foto_kegiatan)
                binding.tvLabelImg4?.text = getString(R.string.lbl_foto_kegiatan)
                binding.cv5.visibility = View.GONE
                binding.cv6.visibility = View.GONE
            }
        }
    }

    /**
     * positionPhoto advances for every entry, empty ones included, so positions stay aligned with
     * slots. For example, ["", "u2"] leaves slot 1 untouched and loads u2 into slot 2. Entries
     * past the sixth match no branch and are ignored.
     */
    private fun loadExistingPhotos() {
        urlExistingPhotos?.let { urlListPhoto ->
            when{
                urlListPhoto.isNotEmpty() ->{
                    var positionPhoto = 1
                    urlListPhoto.forEach { urlItemPhoto ->
                        if (urlItemPhoto.isNotEmpty()){
                            when(positionPhoto){
                                1 -> loadImageAndSetUrlExistingPhoto(binding.img1Close, binding.ivImg1, urlItemPhoto)
                                2 -> loadImageAndSetUrlExistingPhoto(binding.img2Close, binding.ivImg2, urlItemPhoto)
                                3 -> loadImageAndSetUrlExistingPhoto(binding.img3Close, binding.ivImg3, urlItemPhoto)
                                4 -> loadImageAndSetUrlExistingPhoto(binding.img4Close, binding.ivImg4, urlItemPhoto)
                                5 -> loadImageAndSetUrlExistingPhoto(binding.img5Close, binding.ivImg5, urlItemPhoto)
                                6 -> loadImageAndSetUrlExistingPhoto(binding.img6Close, binding.ivImg6, urlItemPhoto)
                            }
                        }
                        positionPhoto++
                    }
                }
            }
        }
    }

    /**
     * Shows the slot's close button so a preloaded photo can be removed just like a freshly
     * uploaded one.
     */
    private fun loadImageAndSetUrlExistingPhoto(selectedImgClose: ImageView?, imgPlaceholder: ImageView, itemUrl: String) {
        loadLinkImageToImageView(imgPlaceholder, itemUrl)
        selectedImgClose?.isVisible = true
    }

    /**
     * Binds a close-button handler for each tag passed in; initUI passes all six.
     */
    private fun setBtnRemoveImageOnClickAndRemoveUrlPhoto(vararg imageTag: String){
        imageTag.forEach { item ->
            when (item) {
                IMG_VIEW_1 -> setEmptyImageOnClickBecomeGoneAndRemoveUrl(binding.img1Close, binding.ivImg1, IMG_VIEW_1)
                IMG_VIEW_2 -> setEmptyImageOnClickBecomeGoneAndRemoveUrl(binding.img2Close, binding.ivImg2, IMG_VIEW_2)
                IMG_VIEW_3 -> setEmptyImageOnClickBecomeGoneAndRemoveUrl(binding.img3Close, binding.ivImg3, IMG_VIEW_3)
                IMG_VIEW_4 -> setEmptyImageOnClickBecomeGoneAndRemoveUrl(binding.img4Close, binding.ivImg4, IMG_VIEW_4)
                IMG_VIEW_5 -> setEmptyImageOnClickBecomeGoneAndRemoveUrl(binding.img5Close, binding.ivImg5, IMG_VIEW_5)
                IMG_VIEW_6 -> setEmptyImageOnClickBecomeGoneAndRemoveUrl(binding.img6Close, binding.ivImg6, IMG_VIEW_6)
            }
        }
    }

    /**
     * A click puts back the placeholder drawable, hides the close button and blanks the slot's
     * URL. The view model and any upload already in progress are not touched.
     */
    private fun setEmptyImageOnClickBecomeGoneAndRemoveUrl(selectedImgClose: ImageView?, imgPlaceholder: ImageView, imageTag: String) {
        selectedImgClose?.setOnClickListener {
            setEmptyImageDrawable(imgPlaceholder)
            selectedImgClose.isGone = true
            setEmptyUrlPhoto(imageTag)
        }
    }

    /**
     * Stores an empty string rather than null, so addUrlPhotoForResultIfUrlNotNullAndEmpty still
     * writes an entry for this slot and the later slots keep their positions in the returned list.
     */
    private fun setEmptyUrlPhoto(imageTag: String) {
        when(imageTag){
            IMG_VIEW_1 -> urlPhoto1 = ""
            IMG_VIEW_2 -> urlPhoto2 = ""
            IMG_VIEW_3 -> urlPhoto3 = ""
            IMG_VIEW_4 -> urlPhoto4 = ""
            IMG_VIEW_5 -> urlPhoto5 = ""
            IMG_VIEW_6 -> urlPhoto6 = ""
        }
    }

    private fun setEmptyImageDrawable(imageView: ImageView) {
        imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.no_image_available_square))
    }

    private fun initProcess() {

    }

    /**
     * Reuses the incoming list object, clearing it and refilling it in slot order. setResult runs
     * before the submit so the list is already in place when the success observer calls finish.
     */
    private fun setImageUrlAndResultActivity() {
        urlExistingPhotos?.clear()
        addUrlPhotoForResultIfUrlNotNullAndEmpty(urlPhoto1, urlPhoto2, urlPhoto3, urlPhoto4,urlPhoto5,urlPhoto6)
        val returnIntent = Intent()
        returnIntent.putStringArrayListExtra("key_image_upload_list", urlExistingPhotos)
        setResult(RESULT_OK, returnIntent)
        submitDraftData()
    }

    /**
     * Builds the submit request from the event detail passed in the intent plus the six slot URLs.
     * The outcome arrives through the submitEvent observer in initObserver.
     */
    private fun submitDraftData() {
        val taskID = detailActiveEvent?.taskID.orEmpty()
        val eventTitle = detailActiveEvent?.eventName.orEmpty()
        val eventLocation = eventViewModel.changeLocationLabelIntoValue(detailActiveEvent?.eventPlace.orEmpty())
        val eventDate = detailActiveEvent?.eventDate.orEmpty()
        val eventAddress = detailActiveEvent?.address.orEmpty()
        // toIntOrNull yields null for a missing or non-numeric city code, and the same applies to
        // materialCode below.
        val eventCityCode = detailActiveEvent?.cityCode?.toIntOrNull()
        // toString on a nullable value gives the text "null" when the value or detailActiveEvent
        // is absent. For example, a null budget is sent as "null", not as an empty string.
        val budget = detailActiveEvent?.budget.toString()
        val actualBudget = detailActiveEvent?.actualBudget.toString()
        val ratioBudget = detailActiveEvent?.ratioBudget.toString()
        val totalDISHUBSpeaker = detailActiveEvent?.DISHUBSpeaker.toString()
        val totalPoliceSpeaker = detailActiveEvent?.policeSpeaker.toString()
        val materialCode = detailActiveEvent?.materialCode?.toIntOrNull()
        val totalParticipant = detailActiveEvent?.totalParticipant.toString()

        // orEmpty turns a slot that was never filled into an empty string for the request.
        val docFotoPendukungSR1 = urlPhoto1.orEmpty()
        val docFotoPendukungSR2 = urlPhoto2.orEmpty()
        val docFotoPendukungSR3 = urlPhoto3.orEmpty()
        val docFotoPendukungSR4 = urlPhoto4.orEmpty()
        val docFotoPendukungSR5 = urlPhoto5.orEmpty()
        val docFotoPendukungSR6 = urlPhoto6.orEmpty()


        eventViewModel.submitEvent(
            taskID,
            eventCode,
            eventTitle,
            eventLocation,
            eventDate,
            eventAddress,
            eventCityCode,
            budget,
            actualBudget,
            ratioBudget,
            totalDISHUBSpeaker,
            totalPoliceSpeaker,
            materialCode,
            totalParticipant,
            docFotoPendukungSR1,
            docFotoPendukungSR2,
            docFotoPendukungSR3,
            docFotoPendukungSR4,
            docFotoPendukungSR5,
            docFotoPendukungSR6,
            0
        )

    }

    /**
     * Appends every non-null URL, empty strings included. For example, the arguments (u1, null,
     * "", u4, null, null) give the list [u1, "", u4]. Each call logs the argument count and every
     * item.
     */
    private fun addUrlPhotoForResultIfUrlNotNullAndEmpty(vararg urlPhotos: String?){
        Timber.d("varags url photo: ${urlPhotos.size}")
        urlPhotos.forEach { photo ->
            Timber.d("item url photo: $photo")
            if (photo!=null) urlExistingPhotos?.add(photo)
        }
    }

    /**
     * The slot's URL is read when the click happens, not when the handler is bound, so a slot
     * filled by an upload later on opens the preview instead of the camera.
     */
    private fun setOnClickImageView(imageView: ImageView, imageTag: String) {
        imageView.setOnClickListener {
            val urlPhoto = when(imageTag){
                IMG_VIEW_1 -> urlPhoto1
                IMG_VIEW_2 -> urlPhoto2
                IMG_VIEW_3 -> urlPhoto3
                IMG_VIEW_4 -> urlPhoto4
                IMG_VIEW_5 -> urlPhoto5
                IMG_VIEW_6 -> urlPhoto6
                else -> null
            }
            if (urlPhoto.isNullOrEmpty()){
                // The tag is stored before the permission request because the camera and crop
                // results come back later through callbacks that only have this field to go on.
                selectedImageViewTag = imageTag
                checkPermissionAndTakePhoto()
            }else{
                // The popup shows whatever drawable the view currently holds, whether that is the
                // Glide-loaded URL or the cropped bitmap.
                imagePopup.initiatePopup(imageView.drawable)
                imagePopup.viewPopup()
            }
        }
    }

    /**
     * Sets the preview to full screen on black with no close icon; a tap on the image closes it.
     */
    private fun setupImagePopupPreview() {
        imagePopup.setBackgroundColor(Color.BLACK)
        imagePopup.setFullScreen(true)
        imagePopup.setHideCloseIcon(true)
        imagePopup.setImageOnClickClose(true)
    }

    private fun initObserver() {
        // Each slot gets one progress observer and one result observer that share the same
        // progress bar: the progress observer shows the bar and the result observer hides it.
        setUploadImageProcess(binding.pbUploadImg1!!, eventViewModel.uploadImg1Progress)
        setUploadImageProcess(binding.pbUploadImg2!!, eventViewModel.uploadImg2Progress)
        setUploadImageProcess(binding.pbUploadImg3!!, eventViewModel.uploadImg3Progress)
        setUploadImageProcess(binding.pbUploadImg4!!, eventViewModel.uploadImg4Progress)
        setUploadImageProcess(binding.pbUploadImg5!!, eventViewModel.uploadImg5Progress)
        setUploadImageProcess(binding.pbUploadImg6!!, eventViewModel.uploadImg6Progress)
        observeUploadedImageUrl(IMG_VIEW_1, binding.pbUploadImg1!!, eventViewModel.uploadPhotoResult1)
        observeUploadedImageUrl(IMG_VIEW_2, binding.pbUploadImg2!!, eventViewModel.uploadPhotoResult2)
        observeUploadedImageUrl(IMG_VIEW_3, binding.pbUploadImg3!!, eventViewModel.uploadPhotoResult3)
        observeUploadedImageUrl(IMG_VIEW_4, binding.pbUploadImg4!!, eventViewModel.uploadPhotoResult4)
        observeUploadedImageUrl(IMG_VIEW_5, binding.pbUploadImg5!!, eventViewModel.uploadPhotoResult5)
        observeUploadedImageUrl(IMG_VIEW_6, binding.pbUploadImg6!!, eventViewModel.uploadPhotoResult6)
        // LOADING swaps the Save button for the spinner so the submit cannot be sent twice. ERROR
        // brings the button back for a retry. SUCCESS closes the screen, which delivers the result
        // set earlier.
        eventViewModel.submitEvent.observe(this){ result ->
            when(result.status){
                Status.LOADING -> {
                    binding.progressBar?.isVisible = true
                    binding.btnSave?.isGone = true
                }
                Status.SUCCESS -> {
                    binding.progressBar?.isGone = true
                    showSnackBar(getString(R.string.txt_save_success))
                    finish()
                }
                Status.ERROR -> {
                    binding.progressBar?.isGone = true
                    binding.btnSave?.isVisible = true
                    Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }

    /**
     * On success the returned URL goes into the matching slot field and the Save state is checked
     * again. If data or its url is null, the slot stays empty as far as the tap handler is
     * concerned. On error the slot field is left as it was, while the view keeps showing the
     * cropped bitmap.
     */
    private fun observeUploadedImageUrl(imageTag: String, progressBar: ProgressBar, uploadPhotoResult: LiveData<Resource<ImageItem>>) {
        uploadPhotoResult.observe(this) { result ->
            when(result.status){
                Status.SUCCESS ->{
                    progressBar.isGone = true
                    Toast.makeText(this, "Upload Selesai: ${switchImageTagToCaption(imageTag)}", Toast.LENGTH_SHORT).show()
                    when(imageTag){
                        IMG_VIEW_1 -> urlPhoto1 = result.data?.url
                        IMG_VIEW_2 -> urlPhoto2 = result.data?.url
                        IMG_VIEW_3 -> urlPhoto3 = result.data?.url
                        IMG_VIEW_4 -> urlPhoto4 = result.data?.url
                        IMG_VIEW_5 -> urlPhoto5 = result.data?.url
                        IMG_VIEW_6 -> urlPhoto6 = result.data?.url
                    }
                    validateButtonSave()
                }
                Status.ERROR ->{
                    progressBar.isGone = true
                    Toast.makeText(this, result.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }

    /**
     * Returns the upload caption for a slot under the current event code. The array index is the
     * slot number minus one; for example, exhibition with PHOTO_3 reads
     * image_caption_sr_exhibition[2]. Codes or tags with no branch give an empty string, and each
     * array must have at least as many entries as the indexes used for it.
     */
    private fun switchImageTagToCaption(imageTag: String): String {
        var imageCaption = ""
        when(eventCode){
            AppConstants.EVENT_CODE_SENIOR_HIGH_SCHOOL,
            AppConstants.EVENT_CODE_UNDER_SENIOR_HIGH_SCHOOL -> {
                when(imageTag){
                    IMG_VIEW_1 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_school)[0]
                    IMG_VIEW_2 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_school)[1]
                    IMG_VIEW_3 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_school)[2]
                    IMG_VIEW_4 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_school)[3]
                    IMG_VIEW_5 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_school)[4]
                    IMG_VIEW_6 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_school)[5]
                }
            }
            AppConstants.EVENT_CODE_SEMINAR_UNIVERSITY -> {
                when(imageTag){
                    IMG_VIEW_1 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_seminar)[0]
                    IMG_VIEW_2 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_seminar)[1]
                    IMG_VIEW_3 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_seminar)[2]
                    IMG_VIEW_4 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_seminar)[3]
                    IMG_VIEW_5 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_seminar)[4]
                    IMG_VIEW_6 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_seminar)[5]
                }
            }
            AppConstants.EVENT_CODE_COMMUNITY, AppConstants.EVENT_CODE_PRIVATE_COMPANY,
            AppConstants.EVENT_CODE_GOVERNMENT, AppConstants.EVENT_CODE_MC_USER -> {
                when(imageTag){
                    IMG_VIEW_1 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_community)[0]
                    IMG_VIEW_2 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_community)[1]
                    IMG_VIEW_3 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_community)[2]
                    IMG_VIEW_4 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_community)[3]
                    IMG_VIEW_5 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_community)[4]
                    IMG_VIEW_6 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_for_community)[5]
                }
            }
            AppConstants.EVENT_CODE_CONDUCT_BY_MD, AppConstants.EVENT_CODE_SUPPORT_POLICE -> {
                when(imageTag){
                    IMG_VIEW_1 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_campaign)[0]
                    IMG_VIEW_2 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_campaign)[1]
                }
            }
            AppConstants.EVENT_CODE_EXHIBITION -> {
                when(imageTag){
                    IMG_VIEW_1 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_exhibition)[0]
                    IMG_VIEW_2 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_exhibition)[1]
                    IMG_VIEW_3 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_exhibition)[2]
                    IMG_VIEW_4 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_exhibition)[3]
                }
            }
            AppConstants.EVENT_CODE_NON_EDUCATION, AppConstants.EVENT_CODE_GYMKHANA -> {
                when(imageTag){
                    IMG_VIEW_1 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_center_activity)[0]
                    IMG_VIEW_2 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_center_activity)[1]
                    IMG_VIEW_3 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_center_activity)[2]
                    IMG_VIEW_4 -> imageCaption = resources.getStringArray(R.array.image_caption_sr_center_activity)[3]
                }
            }
        }
        return imageCaption
    }

    /**
     * Null progress values are skipped. Any non-null value shows the bar and sets its progress,
     * and the bar stays visible until the result observer hides it.
     */
    private fun setUploadImageProcess(progressBar: ProgressBar, progress: MutableLiveData<Int>) {
        progress.observe(this) { value ->
            value?.let { uploadProgress ->
                progressBar.isVisible = true
                progressBar.progress = uploadProgress
            }
        }
    }

    /**
     * Asks for the camera and storage permissions together through Dexter. onSameThread delivers
     * the callbacks on the calling thread, the main thread here, so they can touch views directly.
     */
    private fun checkPermissionAndTakePhoto() {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {

                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    // The two checks are independent: all granted opens the camera, and any
                    // permanent denial offers the settings screen, while other denials do nothing.
                    if (report.areAllPermissionsGranted()) takePhoto()
                    if (report.isAnyPermissionPermanentlyDenied) showSettingsDialog()
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>,
                    token: PermissionToken
                ) {
                    // Continues straight to the system prompt without showing any rationale of its
                    // own.
                    token.continuePermissionRequest()
                }

            })
            .withErrorListener { error: DexterError? -> Toast.makeText(applicationContext, resources.getString(R.string.error_occurred), Toast.LENGTH_SHORT).show() }
            .onSameThread()
            .check()
    }

    /**
     * Shown only after a permanent denial; the positive button leads to this app's settings page.
     */
    private fun showSettingsDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(resources.getString(R.string.txt_need_permission))
        builder.setMessage(resources.getString(R.string.txt_need_permission_info))
        builder.setPositiveButton(resources.getString(R.string.btn_go_setting)) { dialog: DialogInterface, which: Int ->
            dialog.cancel()
            openSettings()
        }
        builder.setNegativeButton(resources.getString(R.string.btn_cancel)) { dialog: DialogInterface, id: Int -> dialog.cancel() }
        builder.show()
    }

    /**
     * The package URI points the settings screen at this app. onActivityResult acts only on
     * REQUEST_IMAGE_CAPTURE, so coming back from settings starts nothing, and the user has to tap
     * the slot again.
     */
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * getImageUri runs first and sets imgUriDeviceLocation as a side effect. If no camera activity
     * resolves, nothing is launched and the user sees no message.
     */
    private fun takePhoto() {
        val takePicIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        takePicIntent.putExtra(MediaStore.EXTRA_OUTPUT, getImageUri())
        if (takePicIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(takePicIntent, REQUEST_IMAGE_CAPTURE)
        }
    }

    /**
     * The file name is a timestamp to the second, so two captures within the same second reuse the
     * same file. Any exception leaves the field null, and that null then goes to the camera as
     * EXTRA_OUTPUT.
     */
    private fun getImageUri(): Uri? {
        imgUriDeviceLocation = null
        try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + timeStamp + ".jpg"
            val photo = File(path)
            // The authority must equal the FileProvider authority declared in the manifest, or
            // getUriForFile throws and null is returned. The URI is kept in a field because
            // ACTION_IMAGE_CAPTURE with EXTRA_OUTPUT returns no image data; onActivityResult crops
            // from this field, which onSaveInstanceState keeps.
            imgUriDeviceLocation = FileProvider.getUriForFile(this, applicationContext.packageName + ".provider", photo)
        } catch (ignored: java.lang.Exception) { }
        return imgUriDeviceLocation
    }

    /**
     * Registered as a property initializer so the launcher exists before the activity is started,
     * as registerForActivityResult requires. On success the cropped file is decoded once for
     * immediate display, and the same file path is uploaded. A selectedImageViewTag that matches
     * no tag drops the result.
     */
    private val cropImage = registerForActivityResult(CropImageContract()) { result ->
        if (result.isSuccessful) {

            val resultUri = result.getUriFilePath(this)

            Timber.d("resultUriContent: ${result.uriContent}")

            val options = BitmapFactory.Options()
            val bitmapCropped = BitmapFactory.decodeFile(resultUri, options)

            when(selectedImageViewTag){
                IMG_VIEW_1 -> {
                    loadBitmapToImageView(binding.ivImg1, bitmapCropped)
                    uploadImage(resultUri, IMG_VIEW_1)
                    binding.img1Close?.isVisible = true
                }
                IMG_VIEW_2 -> {
                    loadBitmapToImageView(binding.ivImg2, bitmapCropped)
                    uploadImage(resultUri, IMG_VIEW_2)
                    binding.img2Close?.isVisible = true
                }
                IMG_VIEW_3 -> {
                    loadBitmapToImageView(binding.ivImg3, bitmapCropped)
                    uploadImage(resultUri, IMG_VIEW_3)
                    binding.img3Close?.isVisible = true
                }
                IMG_VIEW_4 -> {
                    loadBitmapToImageView(binding.ivImg4, bitmapCropped)
                    uploadImage(resultUri, IMG_VIEW_4)
                    binding.img4Close?.isVisible = true
                }
                IMG_VIEW_5 -> {
                    loadBitmapToImageView(binding.ivImg5, bitmapCropped)
                    uploadImage(resultUri, IMG_VIEW_5)
                    binding.img5Close?.isVisible = true
                }
                IMG_VIEW_6 -> {
                    loadBitmapToImageView(binding.ivImg6, bitmapCropped)
                    uploadImage(resultUri, IMG_VIEW_6)
                    binding.img6Close?.isVisible = true
                }
            }

        } else {
            // A null error gives the text "null" here because toString is called on a nullable
            // value.
            showError(result.error?.message.toString())
        }
    }

    /**
     * Opens the cropper on the camera photo with a crop window almost as large as the image,
     * guidelines always shown, and JPEG output.
     */
    private fun startCropImageActivity(imageUri: Uri?) {
        cropImage.launch(
            options(uri = imageUri) {
                initialCropWindowPaddingRatio = 0.01f
                guidelines = CropImageView.Guidelines.ON
                outputCompressFormat = Bitmap.CompressFormat.JPEG
            }
        )
    }

    /**
     * Only a successful camera result moves on to cropping. A cancelled capture leaves the slot
     * empty and the tag set until the next tap.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            startCropImageActivity(imgUriDeviceLocation)
        }

    }

    /**
     * Glide loads the in-memory cropped bitmap; a null bitmap from a failed decode is passed
     * through to Glide as is.
     */
    private fun loadBitmapToImageView(imageView: ImageView, bitmap: Bitmap?) {
        Glide.with(this).load(bitmap)
            .into(imageView)
    }

    /**
     * Loads a remote URL for a photo that already exists.
     */
    private fun loadLinkImageToImageView(imageView: ImageView, url: String?){
        Glide.with(this).load(url)
            .into(imageView)
    }

    /**
     * A null crop path becomes File(""), which is still handed to the view model together with the
     * slot tag.
     */
    private fun uploadImage(imageUri: String?, imageTag: String) {
        val file = File(imageUri.orEmpty())
        eventViewModel.uploadPhoto(file, imageTag)
    }

    /**
     * The tags are the keys that link views, URL fields, view-model streams and saved state. Their
     * string values also go into the saved-instance bundle.
     */
    companion object {
        const val IMG_VIEW_1 = "PHOTO_1"
        const val IMG_VIEW_2 = "PHOTO_2"
        const val IMG_VIEW_3 = "PHOTO_3"
        const val IMG_VIEW_4 = "PHOTO_4"
        const val IMG_VIEW_5 = "PHOTO_5"
        const val IMG_VIEW_6 = "PHOTO_6"
        const val REQUEST_IMAGE_CAPTURE: Int = 1

        /**
         * Writes the same three extra keys that initIntent reads. The caller gets back the
         * refilled list under key_image_upload_list through the given launcher.
         */
        fun startActivityForResult(context: Context, urlPhotos : ArrayList<String>, detailActiveEvent: DetailActiveEvent?, eventCode: Int, intentLauncher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, CaptureImageEventActivity::class.java)
            intent.putStringArrayListExtra("key_image_upload_list", urlPhotos)
            intent.putExtra("key_detail_active_event", detailActiveEvent)
            intent.putExtra("key_event_code", eventCode)
            intentLauncher.launch(intent)
        }
    }

}
