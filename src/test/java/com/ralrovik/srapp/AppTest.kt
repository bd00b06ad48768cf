package com.ralrovik.srapp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.ralrovik.srapp.data.model.response.CityItem
import com.ralrovik.srapp.view.event.EventReviewActivity
import com.ralrovik.srapp.stub.BackendServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.io.File
import java.io.FileOutputStream
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * Base of the tests: each test gets a fresh backend stand-in, Robolectric's SRApplication (Koin
 * started by the app itself, stopped after the test) and helpers to wait on the app's main
 * looper and to follow the activities it starts.
 */
abstract class AppTest {
    lateinit var backend: BackendServer

    val app: SRApplication get() = RuntimeEnvironment.getApplication() as SRApplication
    val prefs: SharedPreferences get() = app.getSharedPreferences("com.therubymedia.ahm_pica", Context.MODE_PRIVATE)

    @Before
    fun startBackend() {
        backend = BackendServer().start()
    }

    @After
    fun stopAll() {
        stopKoin()
        backend.stop()
    }

    fun waitUntil(what: String = "condition", timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Lets the main looper run 100 ms of the app's time: layout passes and posted work. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    fun storeSession(username: String = "budi", name: String = "Budi Santoso", dealerCode: String = "MD01", dealerName: String = "PT Main Dealer Jaya") {
        prefs.edit().putBoolean("key_is_login", true).putString("key_username", username)
            .putString("key_profile_username", name).putString("key_main_dealer_code", dealerCode)
            .putString("key_main_dealer_name", dealerName).commit()
    }

    /** Waits for the app to start an activity, checks its class, and brings it up as Android would. */
    fun <T : Activity> nextActivity(cls: Class<T>): T {
        waitUntil("start of ${cls.simpleName}") { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Opens an event's review as the event list does, and waits for its details. */
    fun openReview(taskID: String, code: Int): EventReviewActivity {
        val intent = Intent(app, EventReviewActivity::class.java).putExtra("key_task_id", taskID).putExtra("key_event_code", code)
            .putParcelableArrayListExtra("key_city_list", arrayListOf(CityItem("Jakarta Pusat", "3171"), CityItem("Jakarta Utara", "3172")))
        val review = Robolectric.buildActivity(EventReviewActivity::class.java, intent).setup().get()
        waitUntil("event details") { review.findViewById<TextView>(R.id.tvEventName).text.isNotEmpty() }
        return review
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Prints which screen is showing and writes target/screenshots/NAME.png where graphics allow. */
    fun show(activity: Activity, name: String) {
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName} ${texts(root).filter { it.isNotBlank() }}")
        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screenshots").mkdirs()
            FileOutputStream("target/screenshots/$name.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: target/screenshots/$name.png")
        } catch (e: Throwable) {
            println("No screenshot: $e")
        }
    }

    fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun snackbarText(activity: Activity): String? =
        activity.findViewById<TextView>(R.id.snackbar_text)?.text?.toString()

    /** Switches the device's network off (or back on), as ConnectivityManager reports it. */
    fun setConnected(connected: Boolean) {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(if (connected) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
    }

    /** Stops the backend stand-in, runs [whileDown], then starts a new one, with no events, on the same port. */
    fun withBackendDown(whileDown: () -> Unit) {
        val port = backend.apiUrl.substringAfterLast(':').substringBefore('/').toInt()
        backend.stop()
        whileDown()
        backend = BackendServer(port = port).start()
    }

    val today: String get() = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))

    /** Stores an event on the backend the way the app's submit_event call does, from another device. */
    fun seedEvent(taskID: String, code: Int, name: String, publish: Int, images: Int = 0, username: String = "budi", dealerCode: String = "MD01") {
        val event = JsonObject().apply {
            addProperty("taskID", taskID); addProperty("username", username); addProperty("md_code", dealerCode)
            addProperty("jenis_kegiatan", code); addProperty("nama", name); addProperty("lokasi_pelaksanaan", 0)
            addProperty("tgl_pelaksanaan", today); addProperty("alamat", "Jl. Merdeka 1"); addProperty("kab_kota", 3171)
            addProperty("proposal_biaya", "3,000,000"); addProperty("biaya_actual", "2,500,000"); addProperty("rasio_biaya", "25,000")
            addProperty("materi", 1); addProperty("jumlah_peserta", "100"); addProperty("publish_done", 0)
            (1..6).forEach { addProperty("iv_img$it", if (it <= images) "${backend.uploadUrl}files/seed$it.jpg" else "") }
        }
        post(event)
        if (publish == 1) post(event.apply { addProperty("publish_done", 1) })
    }

    private fun post(event: JsonObject) {
        val request = Request.Builder().url(backend.apiUrl + "pica/task/submit_event")
            .post(event.toString().toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { assertEquals(true, it.body!!.string().contains("\"status\":true")) }
    }
}
