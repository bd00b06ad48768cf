/*
 * Pairs a required id with an optional name and flattens both into an Android Parcel as two
 * strings, read back in the same order.
 */
package com.ralrovik.srapp.data.model.local

import android.os.Parcel
import android.os.Parcelable

data class City(
        val id:String,
        val name:String?
):Parcelable{
    /**
     * Since id is non-null, a null id string in the parcel makes !! throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()
    ) {
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(parcel)
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
