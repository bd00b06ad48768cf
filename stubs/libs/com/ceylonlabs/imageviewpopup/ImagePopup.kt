package com.ceylonlabs.imageviewpopup

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

/**
 * Stand-in for the ImageViewPopup library (not served by any registry here), with the members
 * CaptureImageEventActivity calls: shows a drawable in a dialog, full screen if asked, with a
 * close mark unless hidden, and closes on a tap of the image if asked.
 */
class ImagePopup(private val context: Context) {
    private var backgroundColor = Color.BLACK
    private var fullScreen = false
    private var hideCloseIcon = false
    private var imageOnClickClose = false
    private var drawable: Drawable? = null

    fun setBackgroundColor(color: Int) { backgroundColor = color }
    fun setFullScreen(fullScreen: Boolean) { this.fullScreen = fullScreen }
    fun setHideCloseIcon(hide: Boolean) { hideCloseIcon = hide }
    fun setImageOnClickClose(close: Boolean) { imageOnClickClose = close }

    fun initiatePopup(drawable: Drawable?) { this.drawable = drawable }

    fun viewPopup() {
        val popup = if (fullScreen) Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) else Dialog(context)
        val frame = FrameLayout(context).apply { setBackgroundColor(backgroundColor) }
        val image = ImageView(context).apply { setImageDrawable(drawable) }
        if (imageOnClickClose) image.setOnClickListener { popup.dismiss() }
        frame.addView(image, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (!hideCloseIcon) {
            val close = TextView(context).apply {
                text = "X"
                setTextColor(Color.WHITE)
                setPadding(32, 32, 32, 32)
                setOnClickListener { popup.dismiss() }
            }
            frame.addView(close, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END))
        }
        popup.setContentView(frame)
        popup.show()
    }
}
