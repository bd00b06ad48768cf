/*
 * Login screen that checks the two fields and asks AuthViewModel to log in with the device's push
 * token. It then reacts to the posted result by showing progress, showing an error, or moving on
 * to MainActivity. The token is requested at creation and arrives later through a listener.
 */
package com.ralrovik.srapp.view.general

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.firebase.messaging.FirebaseMessaging
import com.ralrovik.srapp.base.BaseActivity
import com.ralrovik.srapp.databinding.ActivityLoginBinding
import com.ralrovik.srapp.util.network.Status
import com.ralrovik.srapp.view.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LoginActivity : BaseActivity() {

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    private lateinit var binding: ActivityLoginBinding
    private val authViewModel: AuthViewModel by viewModel()
    /**
     * Stays empty until the token listener fires, so a login tapped before then sends the empty
     * string.
     */
    private var firebaseToken = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initObserver()
        fetchFirebaseToken()
        binding.btnLogin.setOnClickListener { login() }
    }

    /**
     * The device token is sent as device_id. Without a configured FirebaseApp no token can be
     * had, and the login goes on with an empty one.
     */
    private fun fetchFirebaseToken() {
        try {
            FirebaseMessaging.getInstance().token.addOnSuccessListener { firebaseToken = it }
        } catch (e: IllegalStateException) {
            Timber.d("No Firebase token: $e")
        }
    }

    private fun login() {
        val username = binding.etUsername.text.toString()
        val password = binding.etPassword.text.toString()
        // Only the first empty field gets an error mark; the second one is checked on the next
        // tap.
        when {
            username.isEmpty() -> binding.etUsername.error = "Harus diisi"
            password.isEmpty() -> binding.etPassword.error = "Harus diisi"
            else -> authViewModel.login(username, password, firebaseToken)
        }
    }

    private fun initObserver() {
        authViewModel.loginResult.observe(this) {
            when (it.status) {
                Status.LOADING -> {
                    // progressBar is nullable in the binding, so a layout without it still works.
                    binding.progressBar?.visibility = View.VISIBLE
                    binding.btnLogin.isEnabled = false
                }
                // The button stays disabled on success because the screen is about to close.
                Status.SUCCESS -> {
                    binding.progressBar?.visibility = View.GONE
                    MainActivity.startActivity(this)
                    // finish removes the login screen, so Back from MainActivity does not return
                    // here.
                    finish()
                }
                Status.ERROR -> {
                    binding.progressBar?.visibility = View.GONE
                    // The button is enabled again only on error, so a second login cannot start
                    // while one is loading.
                    binding.btnLogin.isEnabled = true
                    showError(it.message.toString())
                }
            }
        }
    }
}
