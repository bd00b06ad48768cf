/*
 * Checks that every visible text field in a form is filled, marking an empty one with an error
 * message; fields whose TextInputLayout is not VISIBLE are skipped.
 */
package com.ralrovik.srapp.util.view

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

object FormValidationUtil {

    fun checkMultipleEditTextNotEmpty(multipleEditText: Map<TextInputEditText, TextInputLayout>) : Boolean {
        var result = true

        for ((key, value) in multipleEditText) {
            if (value.visibility == View.VISIBLE) {
                // checkEditTextNotEmpty runs only while result is still true, so fields after the
                // first empty one are neither checked nor marked.
                if (result && checkEditTextNotEmpty(key)) {
                    result = true
                } else {
                    result = false
                }
            }
        }

        return result
    }

    private fun checkEditTextNotEmpty(et: EditText) : Boolean {
        return if (et.text.toString().isNotEmpty()) {
            true
        } else {
            et.error = "Harus diisi"
            false
        }
    }
}
