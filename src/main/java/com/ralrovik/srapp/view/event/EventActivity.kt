/*
 * Shows the active events for one event code as a list, with target, in-progress and done counts,
 * and lets the user create, open or delete events. The launching intent carries the event code and
 * a city list. onCreate reads them, registers the LiveData observers and builds the toolbar and
 * list. onResume asks the view model for the monthly events every time the screen comes back to
 * the foreground. Both observed streams drive the same progress bar and list. A successful delete
 * starts a new fetch, which refreshes the list through the monthly-event observer.
 */
package com.ralrovik.srapp.view.event

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrovik.srapp.R
import com.ralrovik.srapp.base.BaseActivity
import com.ralrovik.srapp.data.model.response.CityItem
import com.ralrovik.srapp.data.model.response.EventItem
import com.ralrovik.srapp.data.model.response.Target
import com.ralrovik.srapp.databinding.ActivityActiveTaskBinding
import com.ralrovik.srapp.util.constant.AppConstants
import com.ralrovik.srapp.util.network.Status
import com.ralrovik.srapp.view.adapter.EventRecycleViewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class EventActivity : BaseActivity() {
    private val eventViewModel: EventViewModel by viewModel()
    private lateinit var binding: ActivityActiveTaskBinding
    private var eventCode: Int? = null
    private var cities: ArrayList<CityItem>? = null
    private lateinit var eventRecycleViewAdapter: EventRecycleViewAdapter
    /**
     * The extra keys used here must match the ones read in initIntent, or the screen receives the
     * default code and no cities.
     */
    companion object {
        @JvmStatic
        fun startActivity(
            context: Context, eventCode: Int, cities: ArrayList<CityItem>
        ) {
            context.startActivity(
                Intent(context, EventActivity::class.java).putExtra("key_event_code", eventCode)
                    .putParcelableArrayListExtra("key_city_list", cities)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityActiveTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initIntent must run before initUI, because setupToolbar and the button handler read
        // eventCode. Observers are registered before onResume triggers the first fetch.
        initIntent()
        initObserver()
        initUI()
    }

    /**
     * Fetching on every resume means events added in EventInputFormActivity or EventReviewActivity
     * show up when the user returns here.
     */
    override fun onResume() {
        super.onResume()
        initProcess()
    }

    private fun initIntent() {
        // A missing extra yields 0, so eventCode is never null after this line. That is what the
        // later !! reads rely on.
        eventCode = intent.getIntExtra("key_event_code", 0)
        // This can be null when the extra is absent; the item click handler checks for that before
        // opening a review.
        cities = intent.getParcelableArrayListExtra("key_city_list")
        Timber.d("listOfCities: $cities")
    }

    private fun initProcess() {
        eventViewModel.getMonthlyEvent(eventCode!!)
    }

    private fun initUI() {
        setupToolbar()
        setupRecycleViewEventList()
        binding.btnCreateTask.setOnClickListener {
            EventInputFormActivity.startActivity(this, eventCode!!, cities)
        }
    }

    private fun setupToolbar(){
        var eventType = ""
        // This when has no else branch, so a code matching none of the constants leaves the
        // subtitle as an empty string.
        when (eventCode) {
            AppConstants.EVENT_CODE_SENIOR_HIGH_SCHOOL -> eventType = "Senior High School"
            AppConstants.EVENT_CODE_UNDER_SENIOR_HIGH_SCHOOL -> eventType = "Under Senior High School"
            AppConstants.EVENT_CODE_COMMUNITY -> eventType = "Community"
            AppConstants.EVENT_CODE_PRIVATE_COMPANY -> eventType = "Private Company"
            AppConstants.EVENT_CODE_GOVERNMENT -> eventType = "Government"
            AppConstants.EVENT_CODE_MC_USER -> eventType = "MC User"
            AppConstants.EVENT_CODE_CONDUCT_BY_MD -> eventType = "Conduct by Maindealer"
            AppConstants.EVENT_CODE_SUPPORT_POLICE -> eventType = "Support Police"
            AppConstants.EVENT_CODE_NON_EDUCATION -> eventType = "Non Education"
            AppConstants.EVENT_CODE_GYMKHANA -> eventType = "Gymkhana Event"
            AppConstants.EVENT_CODE_SEMINAR_UNIVERSITY -> eventType = "Seminar"
            AppConstants.EVENT_CODE_EXHIBITION -> eventType = "Exhibition"
        }
        supportActionBar?.title = getString(R.string.title_active_event)
        supportActionBar?.subtitle = eventType
    }

    private fun setupRecycleViewEventList(){
        binding.rvEventList.layoutManager = LinearLayoutManager(this)
        // The adapter starts empty and is filled only by renderList once a successful response
        // arrives.
        eventRecycleViewAdapter = EventRecycleViewAdapter(arrayListOf())
        binding.rvEventList.adapter = eventRecycleViewAdapter
        eventRecycleViewAdapter.setListener(eventListener())
    }

    private fun initObserver() {
        eventViewModel.monthlyActiveEvent.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.rvEventList.visibility = View.VISIBLE
                    renderList(it.data?.events ?: listOf())
                    // This return leaves only the observer lambda. When the response has no
                    // target, the list is still rendered but the three counters keep their
                    // previous text.
                    val targetEvent = it.data?.target ?: return@observe
                    updateValueTarget(targetEvent)
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvEventList.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    // The error message comes from the Resource; the list visibility is left as
                    // the LOADING branch set it.
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        eventViewModel.deleteEvent.observe(this) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    binding.rvEventList.visibility = View.VISIBLE

                    // A successful delete re-requests the monthly events, so the list and counters
                    // are rebuilt from the server rather than edited locally.
                    initProcess()
                }
                Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                    binding.rvEventList.visibility = View.GONE
                }
                Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                    Toast.makeText(this, it.message, Toast.LENGTH_LONG).show()
                }

            }
        }
    }

    private fun renderList(events: List<EventItem>) {
        // Clearing before adding replaces the contents instead of appending; notifyDataSetChanged
        // then redraws every row.
        eventRecycleViewAdapter.clearAllData()
        eventRecycleViewAdapter.addAllData(events)
        eventRecycleViewAdapter.notifyDataSetChanged()
    }

    private fun updateValueTarget(targetEvent: Target) {

        binding.tvTarget.text = targetEvent.target.toString()
        binding.tvProgress.text = targetEvent.onprogress.toString()
        binding.tvDone.text = targetEvent.done.toString()
    }

    private fun eventListener(): EventRecycleViewAdapter.OnItemEventClickListener{
        return object :EventRecycleViewAdapter.OnItemEventClickListener{
            override fun onItemClicked(taskEventId: String, publishDoneStatus: Int) {
                // Only items with publishDoneStatus 0 respond to taps; any other value is ignored
                // here and in onItemLongClicked.
                if (publishDoneStatus == 0){
                    Timber.d("cities: $cities")
                    // The review screen needs the city list, so with no cities a tap does nothing.
                    if (!cities.isNullOrEmpty()){
                        EventReviewActivity.startActivity(
                            this@EventActivity,
                            eventCode!!,
                            taskEventId,
                            cities!!,
                            false
                        )
                    }
                }
            }

            override fun onItemLongClicked(taskEventId: String, publishDoneStatus: Int) {
                if (publishDoneStatus == 0){
                    showDeleteConfirmationDialog(taskEventId)
                }
            }
        }
    }

    private fun showDeleteConfirmationDialog(taskEventId: String){
        // The dialog cannot be dismissed by tapping outside or pressing back; only OK starts the
        // delete, whose result arrives through the deleteEvent observer, and Cancel just closes
        // it.
        AlertDialog.Builder(this)
            .setMessage(resources.getString(R.string.confirm_delete_data))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.btn_Ok)) { _, _ ->
                eventViewModel.deleteEvent(taskEventId, eventCode!!)
            }
            .setNegativeButton(resources.getString(R.string.btn_cancel), null)
            .show()
    }
}
