/*
 * Shows the review step for one event task: it loads the event detail through EventViewModel,
 * fills the screen from it, and lets the user open a photo capture screen and an input form before
 * submitting. Data moves from the intent extras into getDetailActiveEvent, and its LiveData result
 * is stored in detailActiveEvent and copied into urlPhotos. submitFinalData later reads both of
 * them to build the submission. Both child screens report back through result launchers that
 * reload the detail. The code enables the submit button only in setYellowBackground, which runs
 * once the photo count equals the number needed.
 */
package com.ralrovik.srapp.view.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.ralrovik.srapp.R
import com.ralrovik.srapp.base.BaseActivity
import com.ralrovik.srapp.data.model.response.CityItem
import com.ralrovik.srapp.data.model.response.DetailActiveEvent
import com.ralrovik.srapp.databinding.ActivityEventReviewBinding
import com.ralrovik.srapp.util.network.Status
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import java.text.DecimalFormat
import java.text.NumberFormat

class EventReviewActivity : BaseActivity() {
    private lateinit var binding: ActivityEventReviewBinding
    private var eventCode: Int? = null
    private var taskID: String? = null
    private var cities: ArrayList<CityItem>? = null
    private var isAfterUpdate: Boolean? = null

    /**
     * Holds the last successful detail. It stays null until the first SUCCESS, and the button
     * handlers pass along whatever it holds at that moment.
     */
    private var detailActiveEvent: DetailActiveEvent? = null

    private val eventViewModel: EventViewModel by viewModel()
    /**
     * Has six slots in photo order, with "" for a missing photo. submitFinalData reads indexes 0
     * to 5 directly.
     */
    private var urlPhotos: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventReviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // initIntent must run before initProcess because the request uses taskID and eventCode.
        // The observers are attached afterwards, which still works because LiveData delivers its
        // latest value once the activity becomes active.
        initIntent()
        initProcess()
        initObserver()
        initUI()
    }

    private fun initIntent() {
        eventCode = intent.getIntExtra("key_event_code", 0)
        // If the extra is absent this stays null, and taskID.toString() then sends the text
        // "null".
        taskID = intent.getStringExtra("key_task_id")
        cities = intent.getParcelableArrayListExtra("key_city_list")
        isAfterUpdate = intent.getBooleanExtra("key_is_after_update", false)

        if (isAfterUpdate == true) {
            initProcess()
        }
    }

    private fun initProcess() {
        // The !! cannot fail after initIntent, because getIntExtra falls back to 0.
        eventViewModel.getDetailActiveEvent(taskID.toString(), eventCode!!)
    }

    private fun initObserver() {
        // LOADING hides the action area and the submit button, and SUCCESS shows them again. ERROR
        // only hides the progress bar, so the action area stays as LOADING left it.
        eventViewModel.detailActiveEvent.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.llActionInfoCapture.visibility = View.VISIBLE
                    binding.btnSubmitEvent.visibility = View.VISIBLE
                    detailActiveEvent = it.data
                    it.data?.let { detail -> updateUI(detail) }
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.llActionInfoCapture.visibility = View.GONE
                    binding.btnSubmitEvent.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }

                else -> {}
            }
        }

        // On success the screen closes after the snack bar. On error the submit button comes back
        // so the user can try again.
        eventViewModel.submitEvent.observe(this) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    showSnackBar(getString(R.string.txt_save_success))

                    finish()
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.btnSubmitEvent.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    binding.btnSubmitEvent.visibility = View.VISIBLE
                    Toast.makeText(this, resource.message, Toast.LENGTH_LONG).show()
                }

                else -> {}
            }
        }
    }

    private fun initUI() {
        supportActionBar?.title =
            resources.getString(R.string.title_update_event_information)

        binding.btnCapture.setOnClickListener {
            // Hands over the current photo slots and detail. The result arrives in
            // intentLauncherUploadPhoto.
            CaptureImageEventActivity.startActivityForResult(this, urlPhotos, detailActiveEvent, eventCode!!, intentLauncherUploadPhoto)
        }

        binding.btnDetailEventInfo.setOnClickListener {
            // The result arrives in intentUpdateDetailEvent, which reloads the detail.
            EventInputFormActivity.startActivityForResult(
                this,
                eventCode!!,
                cities,
                true,
                detailActiveEvent,
                intentUpdateDetailEvent
            )
        }

        binding.btnSubmitEvent.setOnClickListener {
            submitFinalData()
        }
    }

    private fun submitFinalData() {
        // Text fields missing from the detail are sent as "". City and material codes become null
        // when absent or not numeric (cityCode "12a" gives null). Nullable numbers go through
        // toString, and the photos are sent in slot order.
        eventViewModel.submitEvent(
            taskID.toString(),
            eventCode!!,
            detailActiveEvent?.eventName ?: "",
            eventViewModel.changeLocationLabelIntoValue(detailActiveEvent?.eventPlace ?: ""),
            detailActiveEvent?.eventDate ?: "",
            detailActiveEvent?.address ?: "",
            detailActiveEvent?.cityCode?.toIntOrNull(),
            detailActiveEvent?.budget.toString(),
            detailActiveEvent?.actualBudget.toString(),
            detailActiveEvent?.ratioBudget.toString(),
            detailActiveEvent?.DISHUBSpeaker.toString(),
            detailActiveEvent?.policeSpeaker.toString(),
            detailActiveEvent?.materialCode?.toIntOrNull(),
            detailActiveEvent?.totalParticipant.toString(),
            urlPhotos[0],
            urlPhotos[1],
            urlPhotos[2],
            urlPhotos[3],
            urlPhotos[4],
            urlPhotos[5],
            1
        )
    }

    private fun countValidUrlPhoto(){
        var count = 0
        urlPhotos.forEach { if(it.isNotEmpty()) count ++ }
        // Counts only non-empty entries; a missing URL is kept as "". Example: four non-empty of
        // six with totalImageNeed 6 shows "4/6" and leaves submit unchanged.
        binding.tvTotalImgTaken.text = "${count}/${detailActiveEvent?.totalImageNeed}"

        // Requires exact equality, so a count above totalImageNeed does not enable submit.
        detailActiveEvent?.totalImageNeed?.let {
            if (count == it){
                setYellowBackground()
            }
        }
    }

    private fun updateUI(detailActiveEvent: DetailActiveEvent) {
        binding.tvEventLocation.text = detailActiveEvent.eventPlace
        binding.tvEventName.text = detailActiveEvent.eventName
        binding.tvEventDate.text = detailActiveEvent.eventDate
        // Shows totalImage as received. countValidUrlPhoto later replaces this text with the
        // count/need form after a capture.
        binding.tvTotalImgTaken.text = detailActiveEvent.totalImage
        val formatter: NumberFormat = DecimalFormat("#,###")

        // Removes every dot before parsing, then groups thousands using the default locale.
        // Example: a ratioBudget that prints as "1234.5" becomes "12345" and shows as 12,345 in an
        // English locale.
        binding.tvRatioBudget.text = formatter.format(detailActiveEvent.ratioBudget.toString().replace(".","").toDouble())

        // Uses the counts from the loaded detail, so a reload alone can enable submit.
        if(detailActiveEvent.totalImageDone == detailActiveEvent.totalImageNeed){
            setYellowBackground()
        }

        // Each load replaces the six URLs; a missing one is "", as the capture screen keeps it.
        urlPhotos.clear()
        urlPhotos.add(detailActiveEvent.img1Url.orEmpty())
        urlPhotos.add(detailActiveEvent.img2Url.orEmpty())
        urlPhotos.add(detailActiveEvent.img3Url.orEmpty())
        urlPhotos.add(detailActiveEvent.img4Url.orEmpty())
        urlPhotos.add(detailActiveEvent.img5Url.orEmpty())
        urlPhotos.add(detailActiveEvent.img6Url.orEmpty())

        Timber.d("urlPhotos: $urlPhotos")
    }

    /**
     * Both launchers are registered as property initializers, before onCreate, which
     * registerForActivityResult requires.
     */
    private val intentLauncherUploadPhoto =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Replaces the list with the one returned by the capture screen. The !! throws if
                // that extra is absent. The detail is then reloaded.
                urlPhotos = it.data?.getStringArrayListExtra("key_image_upload_list")!!
                countValidUrlPhoto()
                // Reloading refreshes detailActiveEvent, and updateUI then rebuilds urlPhotos from
                // it.
                initProcess()
            }
        }

    private val intentUpdateDetailEvent =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // Any result other than RESULT_OK leaves the current detail in place.
                initProcess()
            }
        }

    private fun setYellowBackground(){
        // Nothing shown turns submit off again or restores the background once this has run.
        binding.llEventReview.background = ContextCompat.getDrawable(this, R.drawable.bg_yellow_rounded)
        binding.btnSubmitEvent.isEnabled = true
    }

    companion object {
        @JvmStatic
        fun startActivity(
            context: Context,
            eventCode: Int,
            taskID: String,
            cities: ArrayList<CityItem>?,
            isAfterUpdate: Boolean?
        ) {
            // These keys must match the ones initIntent reads.
            context.startActivity(
                Intent(context, EventReviewActivity::class.java)
                    .putExtra("key_task_id", taskID)
                    .putExtra("key_event_code", eventCode)
                    .putParcelableArrayListExtra("key_city_list", cities)
                    .putExtra("key_is_after_update", isAfterUpdate)
            )
        }
    }
}
