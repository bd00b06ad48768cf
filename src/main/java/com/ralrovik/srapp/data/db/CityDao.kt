/*
 * Room DAO that reads all city rows and inserts cities in bulk.
 */
package com.ralrovik.srapp.data.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.ralrovik.srapp.data.model.local.City

@Dao
interface CityDao {
    @Query("SELECT * FROM city")
    fun findAll(): List<City>

    /**
     * Room inserts the whole list in one transaction, so a conflict on any row rolls back all of
     * them.
     */
    @Insert
    fun add(cities: List<City>)
}
