/*
 * Parcelable full-screen warning carrying the WebView version string it concerns.
 */
package app.warning

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewNotSupportedWarning(
    val version: String,
) : FullScreenWarning,
    Parcelable
