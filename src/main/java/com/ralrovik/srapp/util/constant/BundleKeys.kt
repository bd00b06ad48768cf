/*
 * Lists the string keys for values put into and read from a Bundle, so the sender and the receiver
 * must both use the same constant.
 */
package com.ralrovik.srapp.util.constant

object BundleKeys {
    // SR Bundle Keys
    const val KEY_IS_AFTER_UPDATE = "key_is_after_update"
    const val KEY_IS_EDIT = "key_is_edit"
    const val KEY_SR_CENTER_AVAILABILITY = "key_sr_center_availability"
    const val KEY_TASK_ID = "key_task_id"
    const val KEY_EVENT_CODE = "key_event_code"
    const val KEY_DETAIL_ACTIVE_EVENT = "key_detail_active_event"
    const val KEY_IMAGE_UPLOAD_LIST = "key_image_upload_list"
    const val KEY_CITY_LIST = "key_city_list"
}
