/*
 * Tests the login screen. The login helper builds LoginActivity, types a username and password and
 * presses login without waiting, so each test waits for its own outcome. Good credentials must
 * store the session in prefs and open MainActivity. Empty fields must fail on the field itself
 * with no request sent. A refused or offline login must show its message and store nothing.
 */
package com.ralrovik.srapp.view.general

import android.widget.Button
import android.widget.EditText
import com.ralrovik.srapp.AppTest
import com.ralrovik.srapp.R
import com.ralrovik.srapp.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTest() {

    private fun login(username: String, password: String): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_username).setText(username)
        login.findViewById<EditText>(R.id.et_password).setText(password)
        login.findViewById<Button>(R.id.btn_login).performClick()
        return login
    }

    @Test
    fun goodCredentialsStoreTheSessionAndOpenMain() {
        val login = login("budi", "budi123")
        nextActivity(MainActivity::class.java)
        assertTrue(login.isFinishing)
        // The session must land in prefs under these keys: the login flag, the username, the
        // profile name and the main dealer's code and name.
        assertTrue(prefs.getBoolean("key_is_login", false))
        assertEquals("budi", prefs.getString("key_username", null))
        assertEquals("Budi Santoso", prefs.getString("key_profile_username", null))
        assertEquals("MD01", prefs.getString("key_main_dealer_code", null))
        assertEquals("PT Main Dealer Jaya", prefs.getString("key_main_dealer_name", null))
    }

    @Test
    fun emptyFieldsAreRefusedOnTheFieldWithoutRequest() {
        // An empty username with a password filled in must put the error on the username field.
        val login = login("", "budi123")
        assertEquals("Harus diisi", login.findViewById<EditText>(R.id.et_username).error)
        login.findViewById<EditText>(R.id.et_username).setText("budi")
        login.findViewById<EditText>(R.id.et_password).setText("")
        login.findViewById<Button>(R.id.btn_login).performClick()
        assertEquals("Harus diisi", login.findViewById<EditText>(R.id.et_password).error)
        // Gives any background request 200 ms to arrive before the test checks that none did.
        Thread.sleep(200)
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun refusedLoginShowsItsMessageAndStoresNothing() {
        val wrong = login("budi", "salah")
        // The refusal is shown in a snackbar. Its text is polled because the login answer arrives
        // asynchronously.
        waitUntil("message") { snackbarText(wrong) != null }
        assertEquals("Username atau password salah", snackbarText(wrong))

        // With the connection reported as off, the snackbar must show the no-connection text
        // rather than the backend's refusal.
        setConnected(false)
        val offline = login("budi", "budi123")
        waitUntil("message") { snackbarText(offline) != null }
        assertEquals("No internet connection", snackbarText(offline))

        // Neither failed attempt may set the login flag or start any activity.
        assertFalse(prefs.contains("key_is_login"))
        assertNull(shadowOf(app).peekNextStartedActivity())
    }
}
