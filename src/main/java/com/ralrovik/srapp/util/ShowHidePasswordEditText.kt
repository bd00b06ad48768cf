/*
 * The field's one piece of state is isPasswordVisible. setPasswordVisible records it, swaps the
 * text transformation and redraws the toggle. onTouchEvent calls it whenever a finished tap lands
 * on the toggle area, and the toggle is a single GradientDrawable recoloured in place.
 */
package com.ralrovik.srapp.util

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * Password field: the text is hidden until the toggle at its end is tapped, and hidden again by
 * the next tap. The toggle is a dot, grey while hidden and blue while shown.
 */
class ShowHidePasswordEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var isPasswordVisible = false
        private set

    private val toggle = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        val size = (16 * resources.displayMetrics.density).toInt()
        setSize(size, size)
    }

    init {
        // The field starts hidden through the password input type, which also replaces any
        // inputType given in XML.
        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        showToggle()
    }

    fun setPasswordVisible(visible: Boolean) {
        isPasswordVisible = visible
        // Changing the transformation method can move the cursor, so the end of the selection is
        // saved and restored afterwards. It is -1 when there is no selection, and that case is
        // skipped.
        val cursor = selectionEnd
        transformationMethod = if (visible) null else PasswordTransformationMethod.getInstance()
        if (cursor >= 0) setSelection(cursor)
        showToggle()
    }

    private fun showToggle() {
        toggle.setColor(if (isPasswordVisible) 0xFF1565C0.toInt() else 0xFF9E9E9E.toInt())
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, toggle, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The toggle area is the end padding plus the drawable. With a width of 300 px and a
        // totalPaddingEnd of 60 px, a touch released at x 240 or more toggles visibility and is
        // consumed.
        if (event.action == MotionEvent.ACTION_UP && event.x >= width - totalPaddingEnd) {
            setPasswordVisible(!isPasswordVisible)
            return true
        }
        return super.onTouchEvent(event)
    }
}
