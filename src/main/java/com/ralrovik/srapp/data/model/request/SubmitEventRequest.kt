/*
 * Gson request body for submitting an event: the same four identifying keys as DetailEventRequest,
 * plus the event's name, place, date, address, budget figures, speakers, material, participant
 * count, up to six image URLs and a publish status.
 */
package com.ralrovik.srapp.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only parameters with a null default can be left out; cityCode and materialCode are nullable but
 * must still be passed, even as null. With Gson's default settings, null fields are omitted from
 * the JSON.
 */
data class SubmitEventRequest(
    @SerializedName("taskID") val taskID: String,
    @SerializedName("username") val username: String,
    @SerializedName("md_code") val mainDealerCode: String,
    @SerializedName("jenis_kegiatan") val eventCode: Int,
    @SerializedName("nama") val eventName: String,
    @SerializedName("lokasi_pelaksanaan") val eventPlace: Int,
    @SerializedName("tgl_pelaksanaan") val eventDate: String,
    @SerializedName("alamat") val address: String,
    @SerializedName("kab_kota") val cityCode: Int?,

    @SerializedName("proposal_biaya") val budget: String? = null,
    @SerializedName("biaya_actual") val actualBudget: String? = null,
    @SerializedName("rasio_biaya") val ratioBudget: String? = null,

    @SerializedName("narasumber_dishub") val DISHUBSpeaker: String? = null,
    @SerializedName("narasumber_kepolisian") val policeSpeaker: String? = null,

    @SerializedName("materi") val materialCode: Int?,
    @SerializedName("jumlah_peserta") val totalParticipant: String,

    @SerializedName("iv_img1") val img1Url: String? = null,
    @SerializedName("iv_img2") val img2Url: String? = null,
    @SerializedName("iv_img3") val img3Url: String? = null,
    @SerializedName("iv_img4") val img4Url: String? = null,
    @SerializedName("iv_img5") val img5Url: String? = null,
    @SerializedName("iv_img6") val img6Url: String? = null,

    @SerializedName("publish_done") val publishDoneStatus: Int
)
