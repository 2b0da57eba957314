package deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Opens links that the app itself handles (its own deep links) inside the app.
 */
object DeepLinks {
    /**
     * Starts the app's own activity for [url] and returns true when one of them handles it; returns
     * false, doing nothing, when none does or there is no activity.
     */
    fun handleUrl(activity: Activity?, url: String): Boolean {
        if (activity == null) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName)
        if (intent.resolveActivity(activity.packageManager) == null) return false
        activity.startActivity(intent)
        return true
    }
}
