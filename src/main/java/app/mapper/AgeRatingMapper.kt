/*
 * Builds the app's AgeRating from an optional GraphQL fragment. A null fragment gives null. The
 * rating system is looked up by its raw name, and the descriptor texts are filtered by minimum
 * age.
 */
package app.mapper

import app.model2.RatingSystem
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.renmezo.pluggable.core.apollo.AgeRating

object AgeRatingMapper {
    // Descriptors are only passed on for ratings from age 12 up.
    private fun filterDescriptors(descriptors: List<String?>?, minAge: Int?): List<String> =
            descriptors?.run {
                // A null minAge counts as under 12. For example, minAge 6 or null yields an empty
                // list even when descriptors exist, while minAge 12 keeps every non-null
                // descriptor.
                if (minAge != null && minAge >= 12) {
                    filterNotNull()
                } else {
                    emptyList()
                }
            } ?: emptyList()

    fun toAgeRating(input: AgeRatingFragment?): AgeRating? {
        if (input == null) return null
        return with(input) {
            AgeRating(
                    label = description,
                    minAge = minAge,
                    ratingSystem = RatingSystem.fromName(ratingSystem?.rawValue),
                    descriptorsText = filterDescriptors(descriptorsText, minAge)
            )
        }
    }
}
