/*
 * Shows the stored user's name, username and dealer, the current month and year, and whether the
 * device is online, and logs the user out on request. All user values come from AuthViewModel's
 * preference-backed properties.
 */
package com.ralrovik.srapp.view.general

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralrovik.srapp.R
import com.ralrovik.srapp.base.BaseActivity
import com.ralrovik.srapp.databinding.ActivityProfileBinding
import com.ralrovik.srapp.util.network.NetworkUtil
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfileActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, ProfileActivity::class.java))
        }
    }

    private lateinit var binding: ActivityProfileBinding
    private val authViewModel: AuthViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Missing values show as empty text.
        binding.tvUserFullName.text = authViewModel.profileName
        binding.tvUserName.text = authViewModel.username
        binding.tvMaindealer.text = authViewModel.mainDealerName
        // Shows the full month name and four-digit year, in the device's language.
        binding.tvPeriod.text = SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date())
        // The connection status is read once here and does not update while the screen stays open.
        showConnectionStatus()

        binding.btnLogout.setOnClickListener {
            // The session is cleared before the login screen starts. finishAffinity then closes
            // this screen and those below it in the task, so Back cannot reach logged-in screens.
            authViewModel.logout()
            LoginActivity.startActivity(this)
            finishAffinity()
        }
    }

    /**
     * Same reading as MainActivity's receiver: anything but "No internet is available" counts as
     * connected.
     */
    private fun showConnectionStatus() {
        if (NetworkUtil.getConnectivityStatusString(this) != "No internet is available") {
            binding.icNetwork.setImageResource(R.drawable.ic_connection_green_24dp)
            binding.tvConnectionStatus.text = getString(R.string.txt_connected)
        } else {
            binding.icNetwork.setImageResource(R.drawable.ic_connection_red_24dp)
            binding.tvConnectionStatus.text = getString(R.string.txt_not_connected)
        }
    }
}
