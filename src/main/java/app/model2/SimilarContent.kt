/*
 * Parcelable holder of an optional similar content id, with its parcel code generated by
 * Parcelize.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimilarContent (
    val id : String? = null
) : Parcelable
