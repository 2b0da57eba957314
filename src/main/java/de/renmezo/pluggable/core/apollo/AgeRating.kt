/*
 * Age rating that can be serialized, passed as a Parcelable and flattened into a string-keyed map.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import app.model2.RatingSystem

@Serializable
@Keep
@Parcelize
data class AgeRating(
        val label: String? = null,
        val minAge: Int? = null,
        val ratingSystem: RatingSystem? = null,
        val descriptorsText: List<String> = listOf()
) : Parcelable {

    /**
     * Replaces each null scalar with an empty string and turns minAge and ratingSystem into
     * strings, so no map value is null; for example, minAge 12 becomes "12".
     */
    fun asMap(): Map<String, Any?> {
        return mapOf(
                "label" to (label ?: ""),
                "minAge" to (minAge?.toString() ?: ""),
                "ratingSystem" to (ratingSystem?.toString() ?: ""),
                "descriptorsText" to descriptorsText
        )
    }
}
