/*
 * Holds the progress counts for one event, with optional target and done values, and flattens them
 * into an Android Parcel in a fixed order that the Parcel constructor reads back.
 */
package com.ralrovik.srapp.data.model.local

import android.os.Parcel
import android.os.Parcelable

data class ProgressEvent(
        val id:Int,
        val target:Int?,
        val done:Int?,
        val onProgress: Int
):Parcelable{
    /**
     * Reads id, then a flag and value for target and for done, then onProgress; a null target
     * wrote only a 0, so the next int read is the flag for done.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        if (target == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(target)
        }
        if (done == null) {
            out.writeInt(0)
        }else{
            out.writeInt(1)
            out.writeInt(done)
        }
        out.writeInt(onProgress)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProgressEvent> {
        override fun createFromParcel(parcel: Parcel): ProgressEvent {
            return ProgressEvent(parcel)
        }

        override fun newArray(size: Int): Array<ProgressEvent?> {
            return arrayOfNulls(size)
        }
    }
}
