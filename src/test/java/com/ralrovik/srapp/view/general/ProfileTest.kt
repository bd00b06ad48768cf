/*
 * Checks that the profile screen shows the stored session: full name, username, main dealer name,
 * the current month as period and the connected status. It also checks that logging out opens
 * LoginActivity and removes the session keys from prefs.
 */
package com.ralrovik.srapp.view.general

import android.widget.Button
import com.ralrovik.srapp.AppTest
import com.ralrovik.srapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppTest() {

    @Test
    fun profileShowsTheSessionAndLogOutClearsIt() {
        storeSession()
        val profile = Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
        assertEquals("Budi Santoso", profile.text(R.id.tvUserFullName))
        assertEquals("budi", profile.text(R.id.tvUserName))
        assertEquals("PT Main Dealer Jaya", profile.text(R.id.tv_maindealer))
        // The period must be the current month, written as its full name and four-digit year in
        // the default locale.
        assertEquals(SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(Date()), profile.text(R.id.tv_period))
        assertEquals(profile.getString(R.string.txt_connected), profile.text(R.id.tv_connectionStatus))

        profile.findViewById<Button>(R.id.btn_logout).performClick()
        nextActivity(LoginActivity::class.java)
        assertFalse(prefs.getBoolean("key_is_login", false))
        // Logout must remove the username key entirely, not only clear the login flag.
        assertFalse(prefs.contains("key_username"))
    }
}
