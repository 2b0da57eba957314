/*
 * Parcelable deeplink key that holds only the URI to play.
 */
package de.renmezo.pluggable.core.navigation

import android.net.Uri

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PlayDeeplink(val uri: Uri) : DeeplinkKey()
