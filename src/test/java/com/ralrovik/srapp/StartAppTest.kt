/*
 * Starts the app the way a launcher does and follows where the splash screen leads in four cases:
 * no stored session, a stored session, a newer version reported by the backend, and no network.
 * launch finds the launcher activity through the package manager instead of naming a class, so
 * these tests follow the manifest. Each test then reads the activities the app started from the
 * application's shadow queue, which nextActivity and peekNextStartedActivity both use.
 */
package com.ralrovik.srapp

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.ralrovik.srapp.util.constant.AppConstants
import com.ralrovik.srapp.view.MainActivity
import com.ralrovik.srapp.view.general.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * Start as Android does it: SRApplication, then the manifest's launcher activity. The first test
 * is also the README's start command: it prints the screen reached and saves a PNG of it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest : AppTest() {

    private fun launch(): Activity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup runs create, start, post-create, resume and visible, so the splash's start-up work
        // is already under way when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun startWithoutSessionReachesLogin() {
        val splash = launch()
        show(splash, "splash")
        assertEquals("1.0.0", splash.text(R.id.tv_version))
        val login = nextActivity(LoginActivity::class.java)
        show(login, "start")
        // Once the splash has started the login screen, it finishes itself.
        assertEquals(true, splash.isFinishing)
    }

    @Test
    fun startWithSessionReachesMain() {
        // The login flag and user keys are stored before launch, so the splash goes to the main
        // screen instead of login.
        storeSession()
        launch()
        nextActivity(MainActivity::class.java)
    }

    @Test
    fun outOfDateAppOffersStoreLinkAndGoesNoFurther() {
        // The backend's version record is changed before launch, so the splash's version check
        // gets 1.0.10 in its reply.
        backend.data["version"].asJsonObject.addProperty("info", "1.0.10")
        val splash = launch()
        waitUntil("update dialog") { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // While the dialog is showing, nothing has been started: the splash waits for the user.
        assertNull(shadowOf(app).peekNextStartedActivity())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("store link") { shadowOf(app).peekNextStartedActivity() != null }
        val store = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(AppConstants.AHM_PICA_PLAYSTORE_URL, store.dataString)
        // Following the store link leaves the splash open, with no move on to login or main.
        assertEquals(false, splash.isFinishing)
    }

    @Test
    fun withoutAConnectionTheSplashShowsWhyAndStays() {
        // The network is switched off before launch, so the splash sees no active network from its
        // first check.
        setConnected(false)
        val splash = launch()
        waitUntil("message") { snackbarText(splash) != null }
        assertEquals("No internet connection", snackbarText(splash))
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
