/*
 * Reformats an EditText's number as the user types, grouping the integer digits in threes with
 * commas and moving the cursor to the end. afterTextChanged detaches the watcher before calling
 * setText, because each setText would otherwise re-enter afterTextChanged. It reattaches the
 * watcher afterwards, also when an exception is caught.
 */
package com.ralrovik.srapp.util.view

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.util.StringTokenizer

class NumberTextWatcherForThousand(private val editText: EditText) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable) {
        try {
            editText.removeTextChangedListener(this)
            val value = editText.text.toString()

            if (value != "" && value != "0") {
                if (value.startsWith(".")) {
                    editText.setText("0.")
                }
                // A leading zero that is not followed by a decimal point clears the field.
                if (value.startsWith("0") && !value.startsWith("0.")) {
                    editText.setText("")
                }

                // Existing commas are stripped so that the digits are regrouped from scratch.
                val str = editText.text.toString().replace(",", "")
                editText.setText(getDecimalFormattedString(str))
                editText.setSelection(editText.text.toString().length)
            }
            editText.addTextChangedListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
            editText.addTextChangedListener(this)
        }

    }

    companion object {

        // Groups the integer part in thousands with commas, keeping the decimal part as is
        private fun getDecimalFormattedString(value: String): String {
            val stringTokenizer = StringTokenizer(value, ".")
            var integerPart = value
            var decimalPart = ""
            // The parts are split only when there is more than one token, so "1234.5" gives
            // integer part "1234" and decimal part "5".
            if (stringTokenizer.countTokens() > 1) {
                integerPart = stringTokenizer.nextToken()
                decimalPart = stringTokenizer.nextToken()
            }
            var formatted = ""
            var i = 0
            var j = integerPart.length
            // A trailing point, as in "1234.", is kept after the grouped digits so that decimals
            // can still be typed.
            if (integerPart[integerPart.length - 1] == '.') {
                j--
                formatted = "."
            }
            var k = j - 1
            while (k >= 0) {
                i++
                formatted = integerPart[k].toString() + formatted
                // Digits are prepended from the right, with a comma before every third one unless
                // it is the leftmost, so "1234567" becomes "1,234,567".
                if (i == 3 && k > 0) {
                    formatted = ",$formatted"
                    i = 0
                }
                k--
            }
            if (decimalPart.isNotEmpty())
                formatted = "$formatted.$decimalPart"
            return formatted
        }
    }
}
