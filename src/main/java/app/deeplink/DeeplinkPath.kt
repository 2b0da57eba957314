/*
 * Holds a parsed deeplink type together with its path and URI.
 */
package app.deeplink

import android.net.Uri

data class DeeplinkPath(
    val type: DeeplinkType,
    val path: String,
    val uri: Uri,
)
