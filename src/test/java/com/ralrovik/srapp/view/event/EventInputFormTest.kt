/*
 * Drives the event input form through Robolectric against the test backend. Each test opens
 * EventInputFormActivity with an event code and a two-entry city list, then types into its fields
 * and presses save. It then checks what the backend stored, which activity was started and what
 * result the form set. Before each test a session is stored and the SR center flag is switched on.
 * Saves finish asynchronously, so the tests poll with waitUntil before they read the started
 * activity or the stored event.
 */
package com.ralrovik.srapp.view.event

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import com.ralrovik.srapp.AppTest
import com.ralrovik.srapp.R
import com.ralrovik.srapp.data.model.response.CityItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class EventInputFormTest : AppTest() {

    /**
     * The second argument of each CityItem is what the form saves as kab_kota, so choosing spinner
     * position 1 must store "3172".
     */
    private val cities = arrayListOf(CityItem("Jakarta Pusat", "3171"), CityItem("Jakarta Utara", "3172"))

    @Before
    fun session() {
        storeSession()
        // commit() writes synchronously, so the flag is in prefs before any activity in the test
        // reads it.
        prefs.edit().putBoolean("key_is_sr_center_available", true).commit()
    }

    /**
     * With code 1 the first test expects the school title and the senior high school event type,
     * so the code decides how the form is preset.
     */
    private fun openForm(code: Int): EventInputFormActivity {
        val intent = Intent(app, EventInputFormActivity::class.java).putExtra("key_event_code", code)
            .putParcelableArrayListExtra("key_city_list", cities)
        // setup() takes the activity through create, start and resume, so its views and listeners
        // exist before the helper returns.
        return Robolectric.buildActivity(EventInputFormActivity::class.java, intent).setup().get().also { settle() }
    }

    /**
     * Sets the text straight on the view. The ratio test reads formatted values right after this
     * call, so the form's text watchers must react within setText.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    @Test
    fun savingANewEventStoresItsDraftAndOpensTheReview() {
        val form = openForm(1)
        assertEquals(form.getString(R.string.title_create_cr, form.getString(R.string.txt_for_school)), form.supportActionBar?.title)
        assertEquals(form.getString(R.string.txt_senior_high_school), form.text(R.id.etEventType))
        form.type(R.id.etName, "SMA Negeri 3")
        form.type(R.id.etAddress, "Jl. Cikini 5")
        form.findViewById<View>(R.id.etEventDate).performClick()
        // Clicking the date field must open a DatePickerDialog, taken here as the latest dialog
        // shown.
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val now = Calendar.getInstance()
        val min = Calendar.getInstance().apply { timeInMillis = picker.datePicker.minDate }
        val max = Calendar.getInstance().apply { timeInMillis = picker.datePicker.maxDate }
        // Only month and day are compared, not the year. The picker's range must start on day 1 of
        // the current month.
        assertEquals(listOf(now[Calendar.MONTH], 1), listOf(min[Calendar.MONTH], min[Calendar.DAY_OF_MONTH]))
        // The range must end on the current month's last day, taken from getActualMaximum, for
        // example 30 in a 30-day month.
        assertEquals(listOf(now[Calendar.MONTH], now.getActualMaximum(Calendar.DAY_OF_MONTH)), listOf(max[Calendar.MONTH], max[Calendar.DAY_OF_MONTH]))
        // Picks today, which lies inside the allowed range, then confirms with the positive button
        // so the date is written into etEventDate.
        picker.updateDate(now[Calendar.YEAR], now[Calendar.MONTH], now[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(today, form.text(R.id.etEventDate))
        // Position 1 is the second city, so kab_kota must come back as that city's code.
        form.findViewById<Spinner>(R.id.sp_city).setSelection(1)
        form.type(R.id.etParticipant, "1000")
        // 2,500,000 actual cost over 1000 participants gives the ratio 2,500 that is checked in
        // the stored event below.
        form.type(R.id.etBudget, "3000000")
        form.type(R.id.etActualBudget, "2500000")
        settle()
        form.findViewById<View>(R.id.btn_save).performClick()

        // peekNextStartedActivity only looks at the queue. nextStartedActivity on the next line
        // takes the intent off it.
        waitUntil("review") { shadowOf(app).peekNextStartedActivity() != null }
        val review = shadowOf(app).nextStartedActivity
        assertEquals(EventReviewActivity::class.java.name, review.component?.className)
        val taskID = review.getStringExtra("key_task_id")!!
        // The generated task id must be exactly 40 lowercase hex characters.
        assertTrue(taskID.matches(Regex("[0-9a-f]{40}")))
        // The id handed to the review screen must be the key under which the event was stored.
        val stored = backend.event(taskID)!!
        fun field(key: String) = stored[key].asString
        assertEquals(listOf("SMA Negeri 3", "Jl. Cikini 5", today, "3172", "1"),
            listOf(field("nama"), field("alamat"), field("tgl_pelaksanaan"), field("kab_kota"), field("jenis_kegiatan")))
        // Amounts and the participant count come back with comma thousands separators, as the form
        // shows them.
        assertEquals(listOf("3,000,000", "2,500,000", "2,500", "1,000"),
            listOf(field("proposal_biaya"), field("biaya_actual"), field("rasio_biaya"), field("jumlah_peserta")))
        // SR center (position 0 of the location list), theory and skill, draft; the empty hidden speaker fields did not block
        assertEquals(listOf("1", "1", "0"), listOf(field("lokasi_pelaksanaan"), field("materi"), field("publish_done")))
        // After starting the review, the form must close itself.
        assertTrue(form.isFinishing)
    }

    @Test
    fun aSaveThatCannotReachTheServerCanBeRetried() {
        val form = openForm(1)
        // The date is typed as text here rather than picked. Every required visible field gets a
        // value, so only the backend can make this save fail.
        listOf(R.id.etName to "SMA Negeri 3", R.id.etAddress to "Jl. Cikini 5", R.id.etEventDate to today,
            R.id.etParticipant to "100", R.id.etBudget to "300000", R.id.etActualBudget to "250000").forEach { (id, text) -> form.type(id, text) }
        // While withBackendDown is in effect, the save must end in a toast and leave the save
        // button visible for another try.
        withBackendDown {
            form.findViewById<View>(R.id.btn_save).performClick()
            waitUntil("error") { ShadowToast.getLatestToast() != null }
            assertEquals(View.VISIBLE, form.findViewById<View>(R.id.btn_save).visibility)
        }
        // The same form instance is clicked again outside the block and must now save and open the
        // review.
        form.findViewById<View>(R.id.btn_save).performClick()
        waitUntil("review") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals("SMA Negeri 3", backend.event(shadowOf(app).nextStartedActivity.getStringExtra("key_task_id")!!)!!["nama"].asString)
    }

    @Test
    fun anEmptyVisibleFieldBlocksTheSave() {
        val form = openForm(1)
        // Nothing has been filled in, so the save must stop at validation with an error on the
        // name field.
        form.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("Harus diisi", form.findViewById<TextView>(R.id.etName).error)
        // Gives any stray asynchronous request time to reach the backend before the test asserts
        // that none arrived.
        settle()
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun amountsGetThousandsSeparatorsAndTheRatioIsActualCostPerParticipant() {
        val form = openForm(12)
        form.type(R.id.etParticipant, "1000")
        assertEquals("1,000", form.text(R.id.etParticipant))
        // With no actual cost entered yet, the ratio shows 0.
        assertEquals("0", form.text(R.id.etRatioBudget))
        form.type(R.id.etActualBudget, "1234567")
        assertEquals("1,234,567", form.text(R.id.etActualBudget))
        // 1,234,567 / 1000 = 1,234.567, shown rounded to the nearest whole number as 1,235 rather
        // than cut to 1,234.
        assertEquals("1,235", form.text(R.id.etRatioBudget))
        form.type(R.id.etParticipant, "3")
        // Changing only the participant count recomputes the ratio: 1,234,567 / 3 = 411,522.33,
        // shown as 411,522.
        assertEquals("411,522", form.text(R.id.etRatioBudget))
    }

    @Test
    fun editingKeepsTheTaskIdAndReturnsOk() {
        // Seeds an unpublished event of code 1 under a fixed task id, so the edit can be checked
        // against that id.
        seedEvent("task-edit", 1, "SMA Lama", publish = 0)
        val review = openReview("task-edit", 1)
        review.findViewById<View>(R.id.btn_detail_event_info).performClick()
        // The review starts the form for a result. That intent, which carries the event, is used
        // to build the form here.
        val editIntent = shadowOf(review).nextStartedActivityForResult.intent
        val controller = Robolectric.buildActivity(EventInputFormActivity::class.java, editIntent).setup()
        val form = controller.get()
        settle()
        assertEquals("SMA Lama", form.text(R.id.etName))
        // The seeded event must load at position 1 of the location spinner, which stays
        // lokasi_pelaksanaan "0" once saved.
        assertEquals(1, form.findViewById<Spinner>(R.id.sp_location).selectedItemPosition)
        form.type(R.id.etName, "SMA Baru")
        form.findViewById<View>(R.id.btn_save).performClick()
        // On an edit the form finishes instead of opening the review, so finishing marks the save
        // as done.
        waitUntil("saved") { form.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(form).resultCode)
        // The edit must be stored under the seeded task id, not under a newly generated one.
        val stored = backend.event("task-edit")!!
        assertEquals("SMA Baru", stored["nama"].asString)
        // still a non SR center event
        assertEquals("0", stored["lokasi_pelaksanaan"].asString)
    }
}
