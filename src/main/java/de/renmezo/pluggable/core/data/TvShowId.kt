/*
 * Wraps a show id string in its own parcelable type.
 */
package de.renmezo.pluggable.core.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TvShowId(
    val value: String
) : Parcelable
