/*
 * Wraps a show identifier string in its own type that Android can parcel.
 */
package app.teaser2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TvShowId(
    val value: String,
) : Parcelable
