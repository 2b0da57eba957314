/*
 * Parcelable summary of one radio entry, in which only the icon URL may be null.
 */
package de.ixviren.radio.api.io

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RadioCover(
    val id: String,
    val name: String,
    val iconUrl: String?,
    val url: String,
) : Parcelable
