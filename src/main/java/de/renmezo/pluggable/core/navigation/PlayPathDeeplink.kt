/*
 * Parcelable deeplink key that pairs a path string with its URI.
 */
package de.renmezo.pluggable.core.navigation

import android.net.Uri

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PlayPathDeeplink(val path: String, val uri: Uri) : DeeplinkKey()
