/*
 * Serves one fixed file, newImage.jpg in the app's files directory, through a content provider.
 * onCreate makes sure the file exists, getType picks a JPEG MIME type from the URI's ending, and
 * openFile returns a read-write descriptor to that same file. Query, insert, update and delete all
 * throw, so file access is the only operation served.
 */
package com.ralrovik.srapp.util

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileNotFoundException

class MyFileContentProvider : ContentProvider() {

    companion object {
        val CONTENT_URI: Uri = Uri.parse("content://com.therubymedia.ahm_pica/")
        private val MIME_TYPES = HashMap<String, String>().apply {
            put(".jpg", "image/jpeg")
            put(".jpeg", "image/jpeg")
        }
    }

    override fun onCreate(): Boolean {
        return try {
            // An empty file is created at startup so openFile works before anything is written;
            // any failure is printed and makes onCreate return false.
            val newFile = File(context!!.filesDir, "newImage.jpg")
            if (!newFile.exists()) {
                newFile.createNewFile()
            }

            context!!.contentResolver.notifyChange(CONTENT_URI, null)

            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    override fun getType(uri: Uri): String? {
        val uriString = uri.toString()

        // Matches on the end of the whole URI string, so a URI ending in ".JPG" returns null
        // because the keys are lowercase.
        for (extension in MIME_TYPES.keys) {
            if (uriString.endsWith(extension)) {
                return MIME_TYPES[extension]
            }
        }

        return null
    }

    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        // The URI is used only in the error message; every request opens this same file.
        val file = File(context!!.filesDir, "newImage.jpg")

        if (!file.exists()) {
            throw FileNotFoundException(uri.path)
        }

        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE)
    }

    override fun query(
        url: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sort: String?
    ): Cursor? {
        throw RuntimeException("Operation not supported")
    }

    override fun insert(uri: Uri, initialValues: ContentValues?): Uri? {
        throw RuntimeException("Operation not supported")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        where: String?,
        whereArgs: Array<String>?
    ): Int {
        throw RuntimeException("Operation not supported")
    }

    override fun delete(uri: Uri, where: String?, whereArgs: Array<String>?): Int {
        throw RuntimeException("Operation not supported")
    }
}
