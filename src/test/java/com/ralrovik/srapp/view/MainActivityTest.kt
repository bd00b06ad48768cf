/*
 * Drives the dashboard after a stored login: the dealer reply it loads, the tiles it enables or
 * greys out, the connection label it updates from broadcasts, the double back press, the redirect
 * to login when no session exists, and the error shown when the dealer reply has status false.
 * startMain waits until the screen has written key_is_sr_center_available to preferences, and the
 * tests treat that as the sign that the dealer reply has been handled, so later assertions see the
 * loaded state.
 */
package com.ralrovik.srapp.view

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ralrovik.srapp.AppTest
import com.ralrovik.srapp.R
import com.ralrovik.srapp.data.model.response.CityItem
import com.ralrovik.srapp.view.event.EventActivity
import com.ralrovik.srapp.view.general.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MainActivityTest : AppTest() {

    private fun startMain(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("dealer loaded") { prefs.contains("key_is_sr_center_available") }
        return main
    }

    @Test
    fun dashboardLoadsTheDealerAndOpensTheEventListOfATile() {
        storeSession("sari", "Sari Wulandari", "MD02", "PT Motor Nusantara")
        val main = startMain()
        // The header joins the stored dealer name and username with " - ".
        assertEquals("PT Motor Nusantara - sari", main.text(R.id.tv_maindealer))
        // The period uses today's date in the device's default locale, so the expected text is
        // built the same way instead of being fixed.
        assertEquals(SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date()),
            main.text(R.id.tv_period))
        // a dealer without SR center: Non Education and Gymkhana greyed and disabled
        assertFalse(main.findViewById<View>(R.id.cl_nonEducation).isClickable)
        assertFalse(main.findViewById<View>(R.id.cl_gymkhana).isClickable)
        assertEquals(R.drawable.ic_nonedu_gray, shadowOf(main.findViewById<ImageView>(R.id.ic_nonedu).drawable).createdFromResId)
        assertTrue(main.findViewById<View>(R.id.cl_police).isClickable)

        // The police tile starts the event list with event code 8 and the dealer's cities; for
        // MD02 these are the two Semarang entries, in this order.
        main.findViewById<View>(R.id.cl_police).performClick()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(EventActivity::class.java.name, intent.component?.className)
        assertEquals(8, intent.getIntExtra("key_event_code", 0))
        assertEquals(listOf("Kota Semarang", "Kabupaten Semarang"),
            intent.getParcelableArrayListExtra<CityItem>("key_city_list")!!.map { it.name })

        main.findViewById<View>(R.id.tv_maindealer).performClick()
        assertEquals(com.ralrovik.srapp.view.general.ProfileActivity::class.java.name,
            shadowOf(app).nextStartedActivity.component?.className)
    }

    @Test
    fun connectionStatusFollowsTheBroadcast() {
        storeSession()
        val main = startMain()
        // The first broadcast, sent with the network still on, must turn the label to connected
        // before the off case is tried.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { main.findViewById<TextView>(R.id.tv_connectionStatus).text == main.getString(R.string.txt_connected) }
        setConnected(false)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil { main.findViewById<TextView>(R.id.tv_connectionStatus).text == main.getString(R.string.txt_not_connected) }
        assertEquals(R.drawable.ic_connection_red_24dp, shadowOf(main.findViewById<ImageView>(R.id.ic_network).drawable).createdFromResId)
    }

    @Test
    fun backTwiceExitsAndNoSessionSendsToLogin() {
        storeSession()
        val main = startMain()
        // The first back press only arms the exit; the second one finishes the screen.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)

        // With preferences cleared, a new main screen starts login and finishes itself straight
        // away.
        prefs.edit().clear().commit()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        assertTrue(again.isFinishing)
    }

    @Test
    fun aDealerReplyWithoutStatusShowsItsMessageAndTheTiles() {
        // budi belongs to MD01, so MD02 answers with status false
        storeSession(dealerCode = "MD02")
        // The screen is built directly instead of through startMain, and the test waits for the
        // snackbar rather than the dealer key.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil("error") { snackbarText(main) != null }
        assertEquals("User tidak terdaftar di main dealer ini", snackbarText(main))
        // Even after the failed reply, the progress bar is hidden and the content shown, so the
        // tiles stay reachable.
        assertEquals(View.GONE, main.findViewById<View>(R.id.progressBar).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.svContent).visibility)
    }
}
