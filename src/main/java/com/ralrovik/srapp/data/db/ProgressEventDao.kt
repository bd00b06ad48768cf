/*
 * Room DAO that reads the progressEvent rows for one eventCode and inserts lists of them.
 */
package com.ralrovik.srapp.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ralrovik.srapp.data.model.local.ProgressEvent

@Dao
interface ProgressEventDao {
    /**
     * Returns an empty list, not null, when no row matches the code.
     */
    @Query("SELECT * FROM progressEvent where eventCode = :eventCode")
    fun findProgressWithEventCode(eventCode: Int): List<ProgressEvent>

    @Insert
    fun add(progressEvent: List<ProgressEvent>)
}
