package app.links

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens a link (web page, mailto) outside the app, from the screen that shows it.
 */
object ExternalLinks {
    /** Does nothing without an activity or an app that handles the link. */
    fun open(activity: Activity?, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (activity != null && intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
