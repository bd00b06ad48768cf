/*
 * Gives activities that extend it two helpers that show a long Snackbar over the root content
 * view. The two helpers differ only in their background drawable, and both set the message text to
 * the white color resource. It also makes the ActionBar home button trigger back navigation.
 */
package com.ralrovik.srapp.base

import android.view.MenuItem
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.ralrovik.srapp.R
import com.google.android.material.snackbar.Snackbar

open class BaseActivity : AppCompatActivity() {

    fun showSnackBar(message: String) {
        // The Snackbar is anchored to android.R.id.content, the activity's root content frame, and
        // the !! throws if that view is not found.
        val snackbar =
            Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG)
        val sbView: View = snackbar.view
        sbView.setBackgroundResource(R.drawable.side_nav_bar)
        // The message TextView is looked up inside the Snackbar's own layout, so its color can be
        // set apart from the background, and the !! throws if the layout has no such view.
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        snackbar.show()
    }

    fun showError(message: String) {
        val snackbar =
            Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG)
        val sbView: View = snackbar.view
        sbView.setBackgroundResource(R.drawable.gradient_gray_old)
        val textView = sbView.findViewById<TextView>(R.id.snackbar_text)!!
        textView.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        snackbar.show()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Allow "up" navigation on back arrow for ActionBar
        if (item.itemId == android.R.id.home) onBackPressed()
        // The home case still falls through to super, and super's return value is returned for
        // every item, home included.
        return super.onOptionsItemSelected(item)
    }

}
