/*
 * Writes rows through the active event, city and progress DAOs of a database built with encryption
 * off, and reads each set back to check it comes out unchanged. The key store registration comes
 * before the database is built. All DAO calls run on one background thread, and get() on its
 * future rethrows, wrapped, any failed assertion into the test thread.
 */
package com.ralrovik.srapp.data.db

import com.ralrovik.srapp.AppTest
import com.ralrovik.srapp.data.model.local.ActiveEvent
import com.ralrovik.srapp.data.model.local.City
import com.ralrovik.srapp.data.model.local.DetailEvent
import com.ralrovik.srapp.data.model.local.ProgressEvent
import com.ralrovik.srapp.stub.AndroidKeyStoreStandIn
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The DAOs on the unencrypted database from DbModule's getAppDatabase path: SQLCipher's native
 * library does not load on a desktop JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest : AppTest() {

    @Test
    fun rowsAddedThroughEachDaoReadBack() {
        AndroidKeyStoreStandIn.register()
        val db = AppDatabase.getAppDatabase(app, "srapp-test", false)
        val detail = DetailEvent(7, "Kampanye", "Jl. Merdeka 1", 3171, "3,000,000", "2,500,000", "25,000",
            null, "Polres", 1, "100", "http://img/1.jpg", "", null, null, null, null)
        val event = ActiveEvent("task-1", 1, "17/12/2026", 7, detail)
        // The second city has a null name, which checks that a nullable column stores and returns
        // null.
        val cities = listOf(City("3171", "Jakarta Pusat"), City("3172", null))
        val progress = listOf(ProgressEvent(7, 2, null, 1), ProgressEvent(8, 1, 1, 0))

        // Room refuses the main thread
        Executors.newSingleThreadExecutor().submit {
            db.activeEventDao.add(event)
            db.cityDao.add(cities)
            db.progressEventDao.add(progress)
            assertEquals(listOf(event), db.activeEventDao.findAll())
            assertEquals(cities, db.cityDao.findAll())
            // Only the row with event code 7 comes back; code 9 has no rows and gives an empty
            // list, not null.
            assertEquals(listOf(progress[0]), db.progressEventDao.findProgressWithEventCode(7))
            assertEquals(emptyList<ProgressEvent>(), db.progressEventDao.findProgressWithEventCode(9))
        }.get()
    }
}
