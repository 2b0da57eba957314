/*
 * Holds the five optional age-rating values read from a response; every property is nullable, so
 * absent fields stay null.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.AgeRatingSystem
import app.graphql.AgeRating2 as AgeRatingType
import apollo.api.t0_2

data class AgeRatingFragment(
    val description: String?,
    val minAge: Int?,
    val ratingSystem: AgeRatingSystem?,
    val descriptorsText: List<String?>?,
    val type: AgeRatingType?
) : t0_2
