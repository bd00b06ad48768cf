/*
 * Home screen showing a grid of event-category tiles, a header with the current month and the
 * dealer and user names, and a connection indicator. onCreate binds views, wires tile clicks and
 * observes the view model's dealer result. onResume sends the user to login when no one is logged
 * in, registers a connectivity receiver, requests dealer data when online and refreshes the
 * header. A successful dealer result replaces the cities list that the tiles pass to
 * EventActivity, so a tile tapped before that result arrives passes an empty list.
 */
package com.ralrovik.srapp.view

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralrovik.srapp.R
import com.ralrovik.srapp.base.BaseActivity
import com.ralrovik.srapp.data.model.response.CityItem
import com.ralrovik.srapp.databinding.ActivityMainBinding
import com.ralrovik.srapp.util.constant.AppConstants
import com.ralrovik.srapp.util.network.ConnectionDetector
import com.ralrovik.srapp.util.network.NetworkUtil
import com.ralrovik.srapp.util.network.Status
import com.ralrovik.srapp.view.event.EventActivity
import com.ralrovik.srapp.view.general.LoginActivity
import com.ralrovik.srapp.view.general.ProfileActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainActivity : BaseActivity() {

    companion object {
        /**
         * Opens this screen with no transition animation; the context must be an Activity, or the
         * cast throws ClassCastException.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
            (context as Activity).overridePendingTransition(0, 0)
        }
    }

    private lateinit var binding: ActivityMainBinding
    private val mainViewModel: MainViewModel by viewModel()

    /**
     * Set by the first back press and cleared by a runnable posted 2000 ms later.
     */
    private var isDoubleBackToExitPressedOnce = false
    /**
     * Null whenever no receiver is registered; unregisterMyReceiver relies on this to skip a
     * second unregister.
     */
    private var mainReceiver: BroadcastReceiver? = null

    private var cities: ArrayList<CityItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
        initObserver()
        // Applies the SR-center grey-out from stored state before any network result arrives.
        updateUI()
    }

    override fun onResume() {
        super.onResume()
        // onResume carries on after this even when it finishes the activity; the receiver
        // registered below is released again in onPause.
        checkIsLogin()
        // A fresh receiver on every resume, paired with the unregister in onPause.
        mainReceiver = MainReceiver()
        broadcastReceiverIntent()
        getMainDealerDataIfConnectionAvailable()
        setHeaderContent()
    }

    private fun checkIsLogin() {
        if (!mainViewModel.isUserHasLogin) {
            LoginActivity.startActivity(this)
            finish()
        }
    }

    private fun broadcastReceiverIntent() {
        mainReceiver?.let {
            registerReceiver(it, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    /**
     * Clearing the field makes a later call do nothing, so onDestroy after onPause does not
     * unregister twice, which would throw IllegalArgumentException.
     */
    private fun unregisterMyReceiver() {
        mainReceiver?.let {
            unregisterReceiver(it)
            mainReceiver = null
        }
    }

    private fun getMainDealerDataIfConnectionAvailable() {
        val cd = ConnectionDetector(applicationContext)
        // get Internet status
        if (cd.isConnectingToInternet()) mainViewModel.getMainDealer()
    }

    override fun onPause() {
        super.onPause()
        // Registered again by onResume, so the receiver listens only while the screen shows.
        unregisterMyReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterMyReceiver()
    }

    private fun initUI() {
        // Each tile sends its event code to EventActivity. The codes do not follow layout order:
        // seminar and exhibition come last.
        initActionEvent(binding.clSeniorHighSchool!!, AppConstants.EVENT_CODE_SENIOR_HIGH_SCHOOL)
        // These binding fields are nullable; the !! throws NullPointerException if the inflated
        // layout lacks the view.
        initActionEvent(binding.clUnderSeniorHighSchool!!, AppConstants.EVENT_CODE_UNDER_SENIOR_HIGH_SCHOOL)
        initActionEvent(binding.clSeminar, AppConstants.EVENT_CODE_SEMINAR_UNIVERSITY)
        initActionEvent(binding.clCommunity, AppConstants.EVENT_CODE_COMMUNITY)
        initActionEvent(binding.clPrivateCompany, AppConstants.EVENT_CODE_PRIVATE_COMPANY)
        initActionEvent(binding.clGoverment, AppConstants.EVENT_CODE_GOVERNMENT)
        initActionEvent(binding.clMcUser, AppConstants.EVENT_CODE_MC_USER)
        initActionEvent(binding.clConductMd, AppConstants.EVENT_CODE_CONDUCT_BY_MD)
        initActionEvent(binding.clPolice, AppConstants.EVENT_CODE_SUPPORT_POLICE)
        initActionEvent(binding.clExhibition, AppConstants.EVENT_CODE_EXHIBITION)
        initActionEvent(binding.clNonEducation!!, AppConstants.EVENT_CODE_NON_EDUCATION)
        initActionEvent(binding.clGymkhana, AppConstants.EVENT_CODE_GYMKHANA)

        binding.tvMaindealer.setOnClickListener {
            ProfileActivity.startActivity(this)
        }
    }

    private fun initActionEvent(tileLayout: ConstraintLayout, eventCode: Int) {
        tileLayout.setOnClickListener {
            // Reads cities when the tile is tapped, not when the listener is set, so the latest
            // successful result is sent.
            EventActivity.startActivity(this, eventCode, cities)
        }
    }

    private fun setHeaderContent() {
        // Month name and year in the device locale, recomputed on each resume.
        val dateFormat = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        val date = Date()
        binding.tvPeriod.text = dateFormat.format(date)
        // Read from the view model only here, so a newer dealer result shows in the header after
        // the next resume.
        binding.tvMaindealer.text = mainViewModel.mainDealerName +
                " - " + mainViewModel.username
    }

    private fun initObserver() {
        // LOADING hides the content and shows the spinner; SUCCESS and ERROR reverse that. The
        // safe calls skip views missing from the layout.
        mainViewModel.mainDealerResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    binding.svContent?.visibility = View.GONE
                    binding.progressBar?.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    binding.svContent?.visibility = View.VISIBLE
                    binding.progressBar?.visibility = View.GONE
                    // Reapplies the grey-out after new dealer data.
                    updateUI()
                    // Requires non-null data whose city list is an ArrayList; otherwise this line
                    // throws.
                    cities = it.data!!.city as ArrayList<CityItem>
                }
                Status.ERROR -> {
                    binding.svContent?.visibility = View.VISIBLE
                    binding.progressBar?.visibility = View.GONE
                    this.showError(it.message.toString())
                }
            }
        }
    }

    private fun updateUI() {
        // Only disables; nothing here re-enables the two tiles once they are greyed.
        if (!mainViewModel.getSRCenterAvailability()) {
            binding.icNonedu.setImageResource(R.drawable.ic_nonedu_gray)
            binding.icGymkhana.setImageResource(R.drawable.ic_gymkhana_gray)
            binding.clNonEducation?.isClickable = false
            binding.clGymkhana.isClickable = false
        }
    }

    /**
     * Two presses within 2000 ms exit. For example, a press at 0 ms shows the toast and a press at
     * 1500 ms finishes, while a second press at 2500 ms shows the toast again.
     */
    override fun onBackPressed() {
        if (isDoubleBackToExitPressedOnce) {
            finish()
            return
        }
        isDoubleBackToExitPressedOnce = true
        Toast.makeText(
            this,
            resources.getString(R.string.txt_back_button_twice_for_exit),
            Toast.LENGTH_SHORT
        ).show()
        Handler(Looper.getMainLooper()).postDelayed(
            { isDoubleBackToExitPressedOnce = false },
            2000
        )
    }

    /**
     * Inner so that it can reach the activity's binding and resources.
     */
    inner class MainReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            var networkStatus = NetworkUtil.getConnectivityStatusString(context)
            // An empty status is treated as offline; only the two offline strings count as
            // disconnected, and any other text shows connected.
            if (networkStatus.isEmpty()) networkStatus = "No Internet Connection"
            if (networkStatus != "No Internet Connection" && networkStatus.isNotEmpty() && networkStatus !="No internet is available"){
                binding.icNetwork.setImageResource(R.drawable.ic_connection_green_24dp)
                binding.tvConnectionStatus.text = resources.getString(R.string.txt_connected)
            }
            else{
                binding.icNetwork.setImageResource(R.drawable.ic_connection_red_24dp)
                binding.tvConnectionStatus.text = resources.getString(R.string.txt_not_connected)
            }
        }
    }
}
