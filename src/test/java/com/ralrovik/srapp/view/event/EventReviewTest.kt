/*
 * Checks the event review screen, opened through openReview on seeded events. It covers what the
 * screen shows, when submit is enabled, the photo list handed to the capture screen and what a
 * submit stores. The photo count reads as done/needed, and submit is enabled only when every
 * needed photo is present. Capture results come back through receiveResult, after which the review
 * reloads the event.
 */
package com.ralrovik.srapp.view.event

import android.view.View
import com.ralrovik.srapp.AppTest
import com.ralrovik.srapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class EventReviewTest : AppTest() {


    @Test
    fun anEventWithAllItsPhotosIsShownAndSubmitPublishesIt() {
        storeSession()
        seedEvent("task-campaign", 7, "Kampanye Pasar Baru", publish = 0, images = 2)
        val review = openReview("task-campaign", 7)
        // Checks name, date, location label, ratio and the photo count as done over needed, here 2
        // of 2, which enables submit.
        assertEquals(listOf("Kampanye Pasar Baru", today, "Non SR Center", "25,000", "2/2"),
            listOf(review.text(R.id.tvEventName), review.text(R.id.tv_event_date), review.text(R.id.tvEventLocation),
                review.text(R.id.tv_ratio_budget), review.text(R.id.tv_total_img_taken)))
        assertTrue(review.findViewById<View>(R.id.btn_submit_event).isEnabled)

        review.findViewById<View>(R.id.btn_capture).performClick()
        val capture = shadowOf(review).nextStartedActivityForResult.intent
        assertEquals(CaptureImageEventActivity::class.java.name, capture.component?.className)
        // The capture screen gets one URL per slot. Dropping the two seeded photos must leave four
        // empty strings, so the list has six entries.
        val photos = capture.getStringArrayListExtra("key_image_upload_list")!!
        assertEquals(listOf("", "", "", ""), photos.drop(2))

        // a failed submit leaves the button for another try
        withBackendDown {
            review.findViewById<View>(R.id.btn_submit_event).performClick()
            waitUntil("error") { ShadowToast.getLatestToast() != null }
            assertEquals(View.VISIBLE, review.findViewById<View>(R.id.btn_submit_event).visibility)
        }
        review.findViewById<View>(R.id.btn_submit_event).performClick()
        // A successful submit must close the review.
        waitUntil("published") { review.isFinishing }
        val stored = backend.event("task-campaign")!!
        assertEquals(1, stored["publish_done"].asInt)
        // The published event's iv_img1 to iv_img6 must hold exactly the six entries handed to the
        // capture screen, empty ones included.
        assertEquals(photos, (1..6).map { stored["iv_img$it"].asString })
    }

    @Test
    fun photosBackFromTheCaptureScreenAreCountedAndTheEventReloaded() {
        storeSession()
        seedEvent("task-school", 1, "SMA Negeri 1", publish = 0, images = 1)
        val review = openReview("task-school", 1)
        review.findViewById<View>(R.id.btn_capture).performClick()
        val request = shadowOf(review).nextStartedActivityForResult.intent
        val capture = Robolectric.buildActivity(CaptureImageEventActivity::class.java, request).setup().get()
        // Saves without taking a new photo, so the count must stay at the single seeded one.
        capture.findViewById<View>(R.id.btn_save).performClick()
        waitUntil("saved") { capture.isFinishing }
        // Hands the capture screen's result code and intent to the review as if that screen had
        // returned.
        shadowOf(review).receiveResult(request, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        assertEquals("1/6", review.text(R.id.tv_total_img_taken))
        // 1 of 6 photos falls short of the needed count, so submit must stay disabled.
        assertFalse(review.findViewById<View>(R.id.btn_submit_event).isEnabled)

        settle()
        // The capture button showing again marks that the reload has finished.
        waitUntil("reloaded") { review.findViewById<View>(R.id.btn_capture).isShown }
        review.findViewById<View>(R.id.btn_capture).performClick()
        // After the reload, slot 1 must hold the seeded photo's URL under the backend's upload
        // address, and the other five slots must be empty.
        assertEquals(listOf("${backend.uploadUrl}files/seed1.jpg", "", "", "", "", ""),
            shadowOf(review).nextStartedActivityForResult.intent.getStringArrayListExtra("key_image_upload_list"))
    }

    @Test
    fun anEventMissingPhotosCannotBeSubmitted() {
        storeSession()
        seedEvent("task-school", 1, "SMA Negeri 1", publish = 0, images = 3)
        val review = openReview("task-school", 1)
        // An event of code 1 needs 6 photos, and only 3 are present, so submit stays disabled.
        assertEquals("3/6", review.text(R.id.tv_total_img_taken))
        assertFalse(review.findViewById<View>(R.id.btn_submit_event).isEnabled)
    }
}
