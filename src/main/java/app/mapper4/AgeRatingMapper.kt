/*
 * Converts an optional age-rating fragment into a MediaAgeRating. A null fragment, or a type that
 * MediaAgeRating.Type.findByKey does not match, yields a shared placeholder of type UNAVAILABLE.
 * Otherwise a missing description, minimum age, rating system or descriptor list becomes empty, 0,
 * FSK or an empty list.
 */
package app.mapper4

import app.graphql.AgeRatingSystem
import de.ixviren.domain.asset.MediaAgeRating
import de.ixviren.graphql.schema.fragment.AgeRatingFragment

class AgeRatingMapper : app.graphql.mapper.AgeRatingMapper {

    private fun createUnavailableRating() = MediaAgeRating(
        "",
        -1,
        MediaAgeRating.RatingSystem.FSK,
        MediaAgeRating.Type.UNAVAILABLE,
        emptyList()
    )

    /**
     * Built once per mapper on first access, so every default result from this instance is the
     * same object.
     */
    private val ratingLazy by lazy { createUnavailableRating() }

    private fun getDefaultRating() = ratingLazy

    override fun mapAgeRating(fragment: AgeRatingFragment?): MediaAgeRating {
        if (fragment == null) {
            return getDefaultRating()
        } else {
            // A null type and an unknown raw value both end in the default rating.
            val type = fragment.type?.let { MediaAgeRating.Type.findByKey(it.rawValue) }
            return if (type == null) getDefaultRating()
            else {
                MediaAgeRating(
                    fragment.description.orEmpty(),
                    fragment.minAge ?: 0,
                    fragment.ratingSystem
                        ?.let
                        {
                            // Only FSF maps to FSF; every other system, like a missing one,
                            // becomes FSK.
                            if (it == AgeRatingSystem.FSF)
                                MediaAgeRating.RatingSystem.FSF
                            else
                                MediaAgeRating.RatingSystem.FSK
                        } ?: MediaAgeRating.RatingSystem.FSK,
                    type,
                    fragment.descriptorsText?.mapNotNull { it } ?: emptyList()
                )
            }
        }
    }
}
