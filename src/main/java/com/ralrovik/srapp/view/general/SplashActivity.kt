/*
 * First screen the user sees. It shows the installed version and asks SplashViewModel for the
 * server's current version. It then either blocks with an update dialog or goes to MainActivity or
 * LoginActivity, depending on the stored login flag. On an error the user stays on this screen
 * with the message shown.
 */
package com.ralrovik.srapp.view.general

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.ralrovik.srapp.R
import com.ralrovik.srapp.base.BaseActivity
import com.ralrovik.srapp.databinding.ActivitySplashBinding
import com.ralrovik.srapp.util.constant.AppConstants
import com.ralrovik.srapp.util.network.Status
import com.ralrovik.srapp.view.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {

    private lateinit var binding: ActivitySplashBinding
    private val splashViewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.tvVersion.text = appVersionName()

        initObserver()
        // The request starts after the observer is attached, so its loading state drives the
        // spinner.
        splashViewModel.getAppVersion()
    }

    /**
     * versionName can be null; isNewerVersion then treats the installed version as 0.
     */
    private fun appVersionName(): String? = packageManager.getPackageInfo(packageName, 0).versionName

    private fun initObserver() {
        splashViewModel.appVersionResult.observe(this) {
            when (it.status) {
                Status.LOADING -> binding.spinKit.visibility = View.VISIBLE
                Status.SUCCESS -> {
                    binding.spinKit.visibility = View.GONE
                    // An out-of-date app stays here with the store link and does not go on.
                    if (splashViewModel.isNewerVersion(it.data?.info, appVersionName())) {
                        showUpdateDialog(it.data?.message)
                    } else {
                        openNextScreen()
                    }
                }
                Status.ERROR -> {
                    binding.spinKit.visibility = View.GONE
                    // The error message replaces the waiting text, and nothing retries the
                    // request.
                    binding.tvWait.text = it.message
                    showError(it.message.toString())
                }
            }
        }
    }

    private fun openNextScreen() {
        if (splashViewModel.isUserHasLogin) MainActivity.startActivity(this)
        else LoginActivity.startActivity(this)
        // finish removes the splash screen, so Back from the next screen does not return here.
        finish()
    }

    /**
     * Back and outside taps cannot dismiss the dialog. The button opens the store page, and the
     * app stays on this screen.
     */
    private fun showUpdateDialog(message: String?) {
        AlertDialog.Builder(this)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.btn_update) { _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.AHM_PICA_PLAYSTORE_URL)))
            }
            .show()
    }
}
