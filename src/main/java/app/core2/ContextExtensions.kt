/*
 * Context helpers that pick string resources by environment, read the screen orientation and open
 * web links. Both pickers use resolveEnvironment, which falls back to PRODUCTION when the lookup
 * fails.
 */
package app.core2

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.webkit.URLUtil
import androidx.annotation.StringRes
import environment.Environment2

/**
 * Two-way split: only production gets prodResource, while staging, development and test all get
 * debugResource.
 */
fun Context.getEnvironmentString(
    @StringRes prodResource: Int,
    @StringRes debugResource: Int,
): String {
    val env = Environment2.resolveEnvironment(this)
    return if (env.isProduction()) {
        getString(prodResource)
    } else {
        getString(debugResource)
    }
}

fun Context.getStringForEnvironment(
    @StringRes prodResource: Int,
    @StringRes stageResource: Int,
    @StringRes devResource: Int,
    @StringRes testResource: Int,
): String {
    val env = Environment2.resolveEnvironment(this)
    // The when has no else branch, so a new Environment2 value stops this from compiling until it
    // gets its own resource.
    val resource = when (env) {
        Environment2.DEVELOPMENT -> devResource
        Environment2.PRODUCTION -> prodResource
        Environment2.STAGING -> stageResource
        Environment2.TEST -> testResource
    }
    return getString(resource)
}

fun Context.isLandscape(): Boolean =
    this.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

fun Context.isPortrait(): Boolean =
    this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

fun Context.openUrlInBrowser(url: String) {
    // Only http and https URLs pass. Any other URL, and a URL that no installed activity can
    // handle, is dropped without feedback.
    if (URLUtil.isNetworkUrl(url)) {
        val pdfUri = Uri.parse(url)
        val pdfIntent = Intent(Intent.ACTION_VIEW, pdfUri)
        if (pdfIntent.resolveActivity(packageManager) != null) {
            startActivity(pdfIntent)
        }
        // TODO: handle case where no browser is present
    }
}
