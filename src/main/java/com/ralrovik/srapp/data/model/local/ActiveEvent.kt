/*
 * Carries one event with optional place, date, code and nested DetailEvent, and flattens it into
 * an Android Parcel; writeToParcel and the Parcel constructor must handle the same fields in the
 * same order.
 */
package com.ralrovik.srapp.data.model.local

import android.os.Parcel
import android.os.Parcelable

data class ActiveEvent(
        val id: String,
        val eventPlace : Int?,
        val eventDate: String?,
        val eventCode: Int?,
        val detailEvent: DetailEvent?
) : Parcelable{
    /**
     * Arguments evaluate left to right, so each presence flag is read before its value; a null id
     * in the parcel makes !! throw.
     */
    constructor(parcelIn: Parcel) : this(
        parcelIn.readString()!!,
        if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
        parcelIn.readString(),
        if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
        if (parcelIn.readInt() == 0) null else DetailEvent.CREATOR.createFromParcel(parcelIn)
    )


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        // Null writes only 0, while a value such as 5 writes 1 then 5.
        if (eventPlace == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(eventPlace)
        }
        out.writeString(eventDate)
        if (eventCode == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(eventCode)
        }
        if (detailEvent == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            // Written inline into the same parcel, so the constructor reads it back through
            // DetailEvent.CREATOR.
            detailEvent.writeToParcel(out,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveEvent> {
        override fun createFromParcel(parcel: Parcel): ActiveEvent {
            return ActiveEvent(parcel)
        }

        override fun newArray(size: Int): Array<ActiveEvent?> {
            return arrayOfNulls(size)
        }
    }
}
