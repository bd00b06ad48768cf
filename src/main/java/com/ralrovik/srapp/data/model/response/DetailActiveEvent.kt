/*
 * Holds one event's detail as Gson reads it: budgets, image counts, up to six image URLs, place,
 * date, address, city and material codes, speakers and participant count. SerializedName ties each
 * English property to its JSON key, so properties can be renamed but keys cannot. Parcelize lets
 * the whole record travel in a Bundle.
 */
package com.ralrovik.srapp.data.model.response

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Most fields default to null, but a Kotlin caller must pass address, cityCode, materialCode and
 * totalParticipant. Address and totalParticipant are also non-null. Budgets are Long and image
 * counts are Int, while totalImage and ratioBudget stay strings.
 */
@Parcelize
data class DetailActiveEvent(
    @SerializedName("proposal_biaya")
    val budget: Long? = null,
    @SerializedName("total_image")
    val totalImage: String? = null,
    @SerializedName("rasio_biaya")
    val ratioBudget: String? = null,
    @SerializedName("biaya_actual")
    val actualBudget: Long? = null,
    @SerializedName("lokasi_pelaksanaan")
    val eventPlace: String? = null,
    @SerializedName("iv_img5")
    val img5Url: String? = null,
    @SerializedName("iv_img6")
    val img6Url: String? = null,
    @SerializedName("nama")
    val eventName: String? = null,
    @SerializedName("iv_img3")
    val img3Url: String? = null,
    @SerializedName("iv_img4")
    val img4Url: String? = null,
    @SerializedName("iv_img1")
    val img1Url: String? = null,
    @SerializedName("iv_img2")
    val img2Url: String? = null,
    @SerializedName("id")
    val taskID: String? = null,
    @SerializedName("total_image_need")
    val totalImageNeed: Int? = null,
    @SerializedName("total_image_done")
    val totalImageDone: Int? = null,
    @SerializedName("tgl_pelaksanaan")
    val eventDate: String? = null,
    @SerializedName("alamat")
    val address: String,
    @SerializedName("kab_kota")
    val cityCode: String?,
    @SerializedName("narasumber_dishub")
    val DISHUBSpeaker: String? = null,
    @SerializedName("narasumber_kepolisian")
    val policeSpeaker: String? = null,
    @SerializedName("materi")
    val materialCode: String?,
    @SerializedName("jumlah_peserta")
    val totalParticipant: String
) : Parcelable
