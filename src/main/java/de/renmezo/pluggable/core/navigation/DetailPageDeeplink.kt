/*
 * Parcelable deeplink key that keeps a path string alongside the full URI.
 */
package de.renmezo.pluggable.core.navigation

import android.net.Uri

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class DetailPageDeeplink(val path: String, val uri: Uri) : DeeplinkKey()
