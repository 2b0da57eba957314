/*
 * Holds the typed result of a sports stage cover selection: the stage's id and title, an optional
 * competition whose brands each carry a logo, and an optional list of sports.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.t0_2
import app.graphql.ImageType

data class SportsStageCoverFragment(
    val id: String,
    val title: String,
    val sportsCompetition: SportsCompetition?,
    val sports: List<Sport>?,
) : t0_2 {

    data class SportsCompetition(
        val id: String,
        val title: String,
        val brands: List<Brand>,
    )

    data class Sport(
        val id: String,
        val title: String,
    )

    data class Brand(
        val id: String,
        val title: String,
        val logo: Logo,
        val logoOpacity: Int?,
    )

    data class Logo(
        val type: ImageType,
        val url: String,
    )
}
