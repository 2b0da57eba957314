/*
 * A Parcelable record of an id, name, nullable icon URL and URL, via Parcelize.
 */
package de.ixviren.mobile.radio

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RadioPlaybackContent(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val url: String
) : Parcelable
