/*
 * Immutable data classes hold one sports competition record; the nested Brand, Image, Logo and
 * Sport classes hold its sub-objects, and each Brand holds one Logo.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ImageType
import apollo.api.t0_2

/**
 * Nullable sports can be null, which differs from an empty list; description is optional, but
 * keywords, brands and images are always present.
 */
data class SportsCompetitionFragment(
  val id: String,
  val title: String,
  val description: String?,
  val keywords: List<String>,
  val brands: List<Brand>,
  val images: List<Image>,
  val sports: List<Sport>?,
) : t0_2 {
  data class Brand(
    val id: String,
    val title: String,
    val logo: Logo,
    val logoOpacity: Int?,
  )

  data class Image(
    val lightAccentColor: String,
    val darkAccentColor: String,
    val type: ImageType,
    val url: String,
  )

  data class Logo(
    val type: ImageType,
    val url: String,
  )

  data class Sport(
    val id: String,
    val title: String,
  )
}
