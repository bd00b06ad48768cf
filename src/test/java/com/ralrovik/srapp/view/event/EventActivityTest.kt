/*
 * Drives the event list for one event code: seeded draft and published events shown as rows with
 * their counts, taps and long presses that act differently by publish status, deleting a draft,
 * and starting the input form. rows() measures and lays out the RecyclerView by hand at 320x1000
 * before counting its children, so adapter changes turn into child views without a real screen.
 * The second test gives the adapter a row directly, to see how a missing publish status is
 * treated.
 */
package com.ralrovik.srapp.view.event

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.ralrovik.srapp.AppTest
import com.ralrovik.srapp.R
import com.ralrovik.srapp.data.model.response.CityItem
import com.ralrovik.srapp.data.model.response.EventItem
import com.ralrovik.srapp.view.adapter.EventRecycleViewAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EventActivityTest : AppTest() {

    @Test
    fun listShowsTheMonthsEventsAndALongPressDeletesADraft() {
        storeSession()
        seedEvent("task-draft", 1, "SMA Negeri 1", publish = 0)
        seedEvent("task-done", 1, "SMA Negeri 2", publish = 1, images = 6)
        val cities = arrayListOf(CityItem("Jakarta Pusat", "3171"))
        val intent = Intent(app, EventActivity::class.java).putExtra("key_event_code", 1).putParcelableArrayListExtra("key_city_list", cities)
        val activity = Robolectric.buildActivity(EventActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_event_list)
        // Laying out again on every call picks up adapter changes before the children are counted;
        // 1000 px leaves room for both rows.
        fun rows(): Int { list.measure(0, 0); list.layout(0, 0, 320, 1000); return list.childCount }
        waitUntil("two rows") { rows() == 2 }
        // Target, progress and done. Target 4 does not come from the seeded events, since the
        // second test sees it with none. The one draft counts as progress and the published event
        // as done.
        assertEquals(listOf("4", "1", "1"), listOf(activity.text(R.id.tv_target), activity.text(R.id.tv_progress), activity.text(R.id.tv_done)))
        // Event code 1 shows this subtitle.
        assertEquals("Senior High School", activity.supportActionBar?.subtitle)
        val draft = list.getChildAt(0)
        val done = list.getChildAt(1)
        assertEquals("SMA Negeri 1", draft.findViewById<TextView>(R.id.tv_event_name).text.toString())
        // Draft rows get the red background and published rows the green one.
        assertEquals(R.drawable.bg_red_rounded, shadowOf(draft.background).createdFromResId)
        assertEquals(R.drawable.bg_green_rounded, shadowOf(done.background).createdFromResId)

        // published rows do nothing; a draft opens its review
        done.performClick()
        // Tapping a published row starts nothing.
        assertNull(shadowOf(app).peekNextStartedActivity())
        draft.performClick()
        val review = shadowOf(app).nextStartedActivity
        assertEquals(EventReviewActivity::class.java.name, review.component?.className)
        assertEquals("task-draft", review.getStringExtra("key_task_id"))

        // A long press on the published row shows no dialog; on the draft it asks to confirm the
        // deletion.
        done.performLongClick()
        assertNull(ShadowDialog.getLatestDialog())
        draft.performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait covers both the backend removing the event and the list dropping its row.
        waitUntil("one row") { backend.event("task-draft") == null && rows() == 1 }
        assertEquals("SMA Negeri 2", list.getChildAt(0).findViewById<TextView>(R.id.tv_event_name).text.toString())
        // With the draft gone, progress falls to 0, while target and done stay the same.
        assertEquals(listOf("4", "0", "1"), listOf(activity.text(R.id.tv_target), activity.text(R.id.tv_progress), activity.text(R.id.tv_done)))

        // The create button starts the input form with the same event code.
        activity.findViewById<android.view.View>(R.id.btnCreateTask).performClick()
        val form = shadowOf(app).nextStartedActivity
        assertEquals(EventInputFormActivity::class.java.name, form.component?.className)
        assertEquals(1, form.getIntExtra("key_event_code", 0))
    }

    @Test
    fun aRowWithoutAPublishStatusOpensAsADraft() {
        storeSession()
        val intent = Intent(app, EventActivity::class.java).putExtra("key_event_code", 1)
            .putParcelableArrayListExtra("key_city_list", arrayListOf(CityItem("Jakarta Pusat", "3171")))
        val activity = Robolectric.buildActivity(EventActivity::class.java, intent).setup().get()
        // Waiting for the target first lets the screen's own load finish before the test adds a
        // row.
        waitUntil("targets") { activity.text(R.id.tv_target) == "4" }
        val list = activity.findViewById<RecyclerView>(R.id.rv_event_list)
        // a reply row that carries no publish_done
        (list.adapter as EventRecycleViewAdapter).addAllData(listOf(EventItem(id = "task-new", eventName = "SMA Negeri 4")))
        // The notify call and the manual layout turn the added item into a child view before the
        // click.
        list.adapter!!.notifyDataSetChanged()
        list.measure(0, 0); list.layout(0, 0, 320, 1000)
        list.getChildAt(0).performClick()
        // The row opens the review as a draft does, carrying its id.
        assertEquals("task-new", shadowOf(app).nextStartedActivity.getStringExtra("key_task_id"))
    }
}
