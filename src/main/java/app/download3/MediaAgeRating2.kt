/*
 * Holds one age rating as a serializable value whose serial name stays fixed, whatever the Kotlin
 * class is called.
 */
package app.download3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.ixviren.mobile.database.internal.download.MediaAgeRatingEntity")
data class MediaAgeRating2(
    val label: String,
    val minAge: Int,
    val system: String,
    val type: String,
    val descriptorsText: List<String>,
)
