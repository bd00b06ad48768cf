/*
 * Room DAO that reads every activeEvent row and inserts single rows.
 */
package com.ralrovik.srapp.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ralrovik.srapp.data.model.local.ActiveEvent

@Dao
interface ActiveEventDao {
    @Query("SELECT * FROM activeEvent")
    fun findAll(): List<ActiveEvent>

    /**
     * Uses Room's default ABORT conflict strategy, so inserting a duplicate primary key throws.
     */
    @Insert
    fun add(activeEvent: ActiveEvent)
}
