package com.ralrovik.srapp.util

import java.security.MessageDigest

object StringEncryption {

    /**
     * Lower-case hex SHA-1 of the text's UTF-8 bytes, 40 characters.
     */
    fun SHA1(text: String): String =
        MessageDigest.getInstance("SHA-1").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
