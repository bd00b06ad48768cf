/*
 * Reads a file in the app's files directory through the content provider registered for the app's
 * authority, the way another app would through a content URI.
 */
package com.ralrovik.srapp.util

import android.net.Uri
import com.ralrovik.srapp.AppTest
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyFileContentProviderTest : AppTest() {

    @Test
    fun otherAppsReadNewImageThroughTheRegisteredProvider() {
        val resolver = app.contentResolver
        val uri = Uri.parse("content://com.therubymedia.ahm_pica/newImage.jpg")
        // The .jpg name gets image/jpeg; the .png name gets no type at all.
        assertEquals("image/jpeg", resolver.getType(uri))
        assertNull(resolver.getType(Uri.parse("content://com.therubymedia.ahm_pica/newImage.png")))

        val bytes = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 1, 2, 3)
        File(app.filesDir, "newImage.jpg").writeBytes(bytes)
        assertArrayEquals(bytes, resolver.openInputStream(uri)!!.use { it.readBytes() })
    }
}
