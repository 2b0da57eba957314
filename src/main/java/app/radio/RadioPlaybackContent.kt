/*
 * Describes one station as a Parcelable, with an optional icon URL and a required url.
 */
package app.radio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RadioPlaybackContent(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val url: String,
) : Parcelable
