/*
 * Room type converter that stores a DetailEvent column as JSON text and parses it back with Gson.
 */
package com.ralrovik.srapp.data.db

import androidx.room.TypeConverter
import com.ralrovik.srapp.data.model.local.DetailEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DetailEventsConverter {
    @TypeConverter
    fun stringToDetailEvents(json: String): DetailEvent {
        // A new Gson is built for each conversion. The anonymous TypeToken gives Gson the full
        // DetailEvent type.
        return Gson().fromJson(json, object : TypeToken<DetailEvent>() {}.type)
    }

    @TypeConverter
    fun detailEventsToString(detailEvent: DetailEvent): String {
        return Gson().toJson(detailEvent, object : TypeToken<DetailEvent>() {}.type)
    }
}
