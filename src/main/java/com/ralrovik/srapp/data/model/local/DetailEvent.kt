/*
 * Holds the full details of one event, from budget figures and speakers to six image URLs, and
 * flattens them into an Android Parcel so they can travel alone or nested inside an ActiveEvent.
 * Most fields are nullable strings written directly, while the two nullable ints are preceded by a
 * 0/1 presence flag. The write and read order must match exactly, field by field.
 */
package com.ralrovik.srapp.data.model.local

import android.os.Parcel
import android.os.Parcelable

data class DetailEvent(
    val id: Int,
    val eventName: String?,
    val address: String?,
    val cityCode: Int?,
    val budget: String?,
    val actualBudget: String?,
    val ratioBudget: String?,
    val DISHUBSpeaker : String?,
    val policeSpeaker : String?,
    val materialCode : Int?,
    val totalParticipant : String?,
    val img1Url : String?,
    val img2Url : String?,
    val img3Url : String?,
    val img4Url : String?,
    val img5Url : String?,
    val img6Url : String?
):Parcelable{
    /**
     * Reads the seventeen fields in write order; the flag read for cityCode and for materialCode
     * decides whether a value int follows, so skipping it would shift every later field.
     */
    constructor(parcelIn : Parcel) : this(
        parcelIn.readInt(),
        parcelIn.readString(),
        parcelIn.readString(),
        if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        if (parcelIn.readInt() == 0) null else parcelIn.readInt(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString(),
        parcelIn.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        // id is a non-null Int, so it is written with no flag.
        out.writeInt(id)
        out.writeString(eventName)
        out.writeString(address)
        // A null cityCode writes only 0, while 12 writes 1 then 12.
        if (cityCode == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(cityCode)
        }
        out.writeString(budget)
        out.writeString(actualBudget)
        out.writeString(ratioBudget)
        out.writeString(DISHUBSpeaker)
        out.writeString(policeSpeaker)
        if (materialCode == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(materialCode)
        }
        out.writeString(totalParticipant)
        out.writeString(img1Url)
        out.writeString(img2Url)
        out.writeString(img3Url)
        out.writeString(img4Url)
        out.writeString(img5Url)
        out.writeString(img6Url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DetailEvent>{
        override fun createFromParcel(parcel: Parcel): DetailEvent {
            return DetailEvent(parcel)
        }

        override fun newArray(size: Int): Array<DetailEvent?> {
            return arrayOfNulls(size)
        }

    }
}
