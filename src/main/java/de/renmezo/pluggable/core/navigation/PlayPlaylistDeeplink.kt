/*
 * Carries a playlist id and its Uri as a parcelable deeplink key.
 */
package de.renmezo.pluggable.core.navigation

import android.net.Uri
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class PlayPlaylistDeeplink(
    val id: String,
    val uri: Uri
) : DeeplinkKey()
