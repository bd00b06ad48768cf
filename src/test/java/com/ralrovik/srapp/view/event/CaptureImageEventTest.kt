/*
 * Follows the event photo screen from an event's review through camera capture, cropping, upload
 * and saving the draft, and also checks slot layout by event code and the removal of a photo.
 * openCaptureWithCamera seeds a draft event, grants camera and storage permissions and registers a
 * camera activity so the capture intent resolves. takePhoto then plays both the camera app and the
 * crop screen: it writes bytes to the photo URI and sends results back to the activity. The
 * assertions read the backend's request log, its stored events and its uploaded files.
 */
package com.ralrovik.srapp.view.event

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.canhub.cropper.CropImage
import com.ralrovik.srapp.AppTest
import com.ralrovik.srapp.R
import com.ralrovik.srapp.util.network.asRequestBody
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO
import okio.Buffer
import okio.Sink
import okio.blackholeSink
import okio.buffer

@RunWith(RobolectricTestRunner::class)
class CaptureImageEventTest : AppTest() {

    /** Opens the photo screen from the event's review, as the app does. */
    private fun openCapture(taskID: String, code: Int): ActivityController<CaptureImageEventActivity> {
        storeSession()
        val review = openReview(taskID, code)
        // The review starts the capture screen for a result. Its intent is turned into a
        // controller here, so the test can later recreate the screen the way Android would.
        review.findViewById<View>(R.id.btn_capture).performClick()
        val capture = shadowOf(review).nextStartedActivityForResult.intent
        // settle lets layout passes and posted work finish, so the slot views are ready before any
        // clicks.
        return Robolectric.buildActivity(CaptureImageEventActivity::class.java, capture).setup().also { settle() }
    }

    /**
     * The two sizes give different JPEG bytes, so the test can tell the 80x60 camera photo apart
     * from a 60x60 crop when it compares uploads.
     */
    private fun jpeg(width: Int, height: Int): ByteArray {
        val image = BufferedImage(width, height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until width) for (y in 0 until height) image.setRGB(x, y, (x * 4 shl 16) or (y * 4 shl 8) or 0x80)
        return ByteArrayOutputStream().also { ImageIO.write(image, "jpg", it) }.toByteArray()
    }

    /**
     * Taps slot 1, answers the camera with a photo and the crop screen with [cropped] as the user's crop;
     * with [recreated] Android destroys and recreates the screen while the camera is open.
     */
    private fun takePhoto(controller: ActivityController<CaptureImageEventActivity>, cropped: ByteArray, recreated: Boolean = false): File {
        controller.get().findViewById<View>(R.id.iv_img1).performClick()
        // Idles the main looper until the capture screen has asked for the camera.
        waitUntil("camera") { shadowOf(controller.get()).peekNextStartedActivityForResult() != null }
        val cameraRequest = shadowOf(controller.get()).nextStartedActivityForResult.intent
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cameraRequest.action)
        // Recreating between the camera request and its result checks that the new instance still
        // knows the photo URI: the crop request below must use it as its source.
        if (recreated) controller.recreate()
        val capture = controller.get()

        // the camera app writes its photo where it was asked to, then the user crops it
        val photoUri = cameraRequest.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        Environment.getExternalStorageDirectory().mkdirs()
        app.contentResolver.openOutputStream(photoUri)!!.use { it.write(jpeg(80, 60)) }
        // An empty Intent is enough as the camera result, because the screen reads the photo from
        // the URI it supplied.
        shadowOf(capture).receiveResult(cameraRequest, Activity.RESULT_OK, Intent())
        val cropRequest = shadowOf(capture).nextStartedActivityForResult
        assertEquals(photoUri, cropRequest.intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)!!.getParcelable<Uri>(CropImage.CROP_IMAGE_EXTRA_SOURCE))
        val file = File(app.cacheDir, "cropped.jpg").apply { writeBytes(cropped) }
        // The crop result carries the original URI and the cropped file's URI; the first test's
        // byte comparison shows that the upload comes from the cropped file.
        val cropResult = CropImage.ActivityResult(photoUri, Uri.fromFile(file), null, FloatArray(8), null, 0, null, 1)
        shadowOf(capture).receiveResult(cropRequest.intent, Activity.RESULT_OK, Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, cropResult))
        return file
    }

    private fun openCaptureWithCamera(): ActivityController<CaptureImageEventActivity> {
        seedEvent("task-draft", 1, "SMA Negeri 1", publish = 0)
        // Granting these up front keeps permission requests out of the photo flow.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val camera = ComponentName("com.example.camera", "com.example.camera.Capture")
        // An activity with an ACTION_IMAGE_CAPTURE filter in the default category makes the camera
        // intent resolve, as it would on a device with a camera app.
        shadowOf(app.packageManager).addActivityIfNotPresent(camera)
        shadowOf(app.packageManager).addIntentFilterForActivity(camera,
            IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        return openCapture("task-draft", 1)
    }

    @Test
    fun aPhotoTakenAndCroppedIsUploadedAndSavedWithTheDraft() {
        val controller = openCaptureWithCamera()
        // the upload service refuses an empty photo; the slot's observer shows the error
        takePhoto(controller, ByteArray(0))
        waitUntil("upload error") { ShadowToast.getLatestToast() != null }
        // Only the success wording is ruled out, so any error text passes.
        assertFalse(ShadowToast.getTextOfLatestToast().startsWith("Upload Selesai"))
        // After the failed upload, Save is still disabled.
        assertFalse(controller.get().findViewById<View>(R.id.btn_save).isEnabled)

        val cropped = takePhoto(controller, jpeg(60, 60), recreated = true)
        val capture = controller.get()

        waitUntil("upload") { capture.findViewById<View>(R.id.btn_save).isEnabled }
        // Two uploads in all: the refused empty photo and this one.
        assertEquals(2, backend.requests.count { it == "/upload/uploadImage" })
        assertTrue(capture.findViewById<View>(R.id.img1Close).visibility == View.VISIBLE)

        capture.findViewById<View>(R.id.btn_save).performClick()
        waitUntil("saved") { capture.isFinishing }
        val url = backend.event("task-draft")!!["iv_img1"].asString
        // The URL stored in iv_img1 names the uploaded file. Its bytes must equal the cropped
        // file, not the 80x60 camera photo.
        assertArrayEquals(cropped.readBytes(), backend.uploadedFile(url.substringAfterLast('/'))!!.readBytes())
        // Saving from this screen keeps the event a draft.
        assertEquals(0, backend.event("task-draft")!!["publish_done"].asInt)
        val result = shadowOf(capture).resultIntent.getStringArrayListExtra("key_image_upload_list")!!
        // The result lists all six slot URLs in order, with empty strings for unused slots.
        assertEquals(listOf(url, "", "", "", "", ""), result)
        assertEquals(Activity.RESULT_OK, shadowOf(capture).resultCode)
    }

    @Test
    fun slotsFollowTheEventCodeAndAPhotoCanBePreviewedAndRemoved() {
        // Event code 7 with two seeded images fills slots 1 and 2.
        seedEvent("task-campaign", 7, "Kampanye Pasar Baru", publish = 0, images = 2)
        val capture = openCapture("task-campaign", 7).get()
        // For code 7, slot 1 has the participant interaction label, slot 2 is shown and slot 3 is
        // hidden.
        assertEquals(capture.getString(R.string.lbl_participant_interaction), capture.text(R.id.tvLabelImg1))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.cv_2, R.id.cv_3).map { capture.findViewById<View>(it).visibility })

        // Tapping a slot that already holds a photo opens a preview dialog instead of the camera.
        capture.findViewById<View>(R.id.iv_img1).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        // Close resets slot 1 to the placeholder and hides itself. Saving then stores an empty
        // iv_img1, while iv_img2 keeps its seeded URL.
        capture.findViewById<View>(R.id.img1Close).performClick()
        assertEquals(View.GONE, capture.findViewById<View>(R.id.img1Close).visibility)
        assertEquals(R.drawable.no_image_available_square, shadowOf(capture.findViewById<ImageView>(R.id.iv_img1).drawable).createdFromResId)
        capture.findViewById<View>(R.id.btn_save).performClick()
        waitUntil("saved") { capture.isFinishing }
        val stored = backend.event("task-campaign")!!
        assertEquals("", stored["iv_img1"].asString)
        assertTrue(stored["iv_img2"].asString.endsWith("seed2.jpg"))
    }

    @Test
    fun anUploadBodyThatCannotBeSentFailsItsRequest() {
        // 50,000 bytes is more than one 8,192-byte okio segment, so the buffered sink writes
        // through during writeTo. The throwing write therefore has to surface as an IOException
        // from writeTo itself.
        val photo = File(app.cacheDir, "photo.jpg").apply { writeBytes(ByteArray(50_000)) }
        val brokenConnection = object : Sink by blackholeSink() {
            override fun write(source: Buffer, byteCount: Long) = throw IOException("connection reset")
        }
        assertThrows(IOException::class.java) { photo.asRequestBody().writeTo(brokenConnection.buffer()) }
    }
}
