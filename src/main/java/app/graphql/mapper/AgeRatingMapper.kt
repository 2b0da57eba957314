/*
 * Declares conversion of a nullable age-rating fragment into a non-null MediaAgeRating.
 */
package app.graphql.mapper

import de.ixviren.domain.asset.MediaAgeRating
import de.ixviren.graphql.schema.fragment.AgeRatingFragment

interface AgeRatingMapper {

    fun mapAgeRating(fragment: AgeRatingFragment?): MediaAgeRating
}
