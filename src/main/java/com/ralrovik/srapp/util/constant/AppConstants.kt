/*
 * Holds compile-time constants shared across the app: network header names with their values, an
 * offline message, a display name and a numeric code for each event type, and a store listing
 * address. Because they are const val inside an object, each value is inlined where it is used, so
 * any code that reads them must be recompiled after a change.
 */
package com.ralrovik.srapp.util.constant

object AppConstants {
    // Network
    const val API_MESSAGE_DISCONNECTED = "No internet connection"
    const val API_HEADER_API_KEY = "api_key"
    const val API_HEADER_API_KEY_VALUE = "YOUR_API_KEY"
    const val API_HEADER_CONTENT_TYPE = "Content-Type"
    const val API_HEADER_CONTENT_TYPE_VALUE = "application/json"

    // SR Event Type
    const val EVENT_NAME_SENIOR_HIGH_SCHOOL = "Senior High School"
    const val EVENT_NAME_UNDER_SENIOR_HIGH_SCHOOL = "Under Senior High School"
    const val EVENT_NAME_COMMUNITY = "Community"
    const val EVENT_NAME_PRIVATE_COMPANY = "Private Company"
    const val EVENT_NAME_GOVERNMENT = "Government"
    const val EVENT_NAME_MC_USER = "MC User"
    const val EVENT_NAME_CONDUCT_BY_MD = "Conduct by Maindealer"
    const val EVENT_NAME_SUPPORT_POLICE = "Support Police"
    const val EVENT_NAME_NON_EDUCATION = "Non Education"
    const val EVENT_NAME_GYMKHANA = "Gymkhana Event"
    const val EVENT_NAME_SEMINAR_UNIVERSITY = "Seminar"
    const val EVENT_NAME_EXHIBITION = "Exhibition"
    /**
     * The codes run from 1 to 12 in the same order as the EVENT_NAME constants above, so
     * EVENT_CODE_GYMKHANA = 10 pairs with EVENT_NAME_GYMKHANA.
     */
    const val EVENT_CODE_SENIOR_HIGH_SCHOOL = 1
    const val EVENT_CODE_UNDER_SENIOR_HIGH_SCHOOL = 2
    const val EVENT_CODE_COMMUNITY = 3
    const val EVENT_CODE_PRIVATE_COMPANY = 4
    const val EVENT_CODE_GOVERNMENT = 5
    const val EVENT_CODE_MC_USER = 6
    const val EVENT_CODE_CONDUCT_BY_MD = 7
    const val EVENT_CODE_SUPPORT_POLICE = 8
    const val EVENT_CODE_NON_EDUCATION = 9
    const val EVENT_CODE_GYMKHANA = 10
    const val EVENT_CODE_SEMINAR_UNIVERSITY = 11
    const val EVENT_CODE_EXHIBITION = 12

    // Apps Link
    const val AHM_PICA_PLAYSTORE_URL = "https://play.google.com/store/apps/details?id=com.therubymedia.ahm_pica"
}
