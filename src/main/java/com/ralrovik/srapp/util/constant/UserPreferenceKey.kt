/*
 * Names the keys that store login state, tokens, user names and dealer details; the two token keys
 * do not carry the key_ prefix that the others use.
 */
package com.ralrovik.srapp.util.constant

object UserPreferenceKey {
    const val KEY_IS_LOGIN = "key_is_login"
    const val KEY_ACCESS_TOKEN = "access_token"
    const val KEY_REFRESH_TOKEN = "refresh_token"
    const val KEY_USERNAME = "key_username"
    const val KEY_USER_PROFILE_NAME = "key_profile_username"

    const val KEY_IS_SR_CENTER_AVAILABLE = "key_is_sr_center_available"
    const val KEY_MAIN_DEALER_NAME = "key_main_dealer_name"
    const val KEY_MAIN_DEALER_CODE = "key_main_dealer_code"
}
