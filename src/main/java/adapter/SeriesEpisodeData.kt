/*
 * Holds a record implementing pb.t0_2 whose nested data classes each carry one to three fields.
 * brands, genres and features are required lists, while cast and the three image fields may be
 * null. Entries of features and a Genre's name may also be null.
 */
package adapter

import app.graphql.FeatureType

data class SeriesEpisodeData(
  val id: String,
  val brands: List<Brand>,
  val title: String,
  val titleImage: TitleImage?,
  val image: Image?,
  val stillImage: StillImage?,
  val genres: List<Genre>,
  val cast: List<Cast>?,
  val features: List<FeatureType?>
) : pb.t0_2 {
  data class Brand(
    val title: String,
    val logo: Logo,
    val path: String?
  )

  data class Cast(
    val name: String
  )

  data class Genre(
    val name: String?
  )

  data class Image(
    val vibrantColor: String
  )

  data class Logo(
    val url: String
  )

  data class StillImage(
    val url: String
  )

  data class TitleImage(
    val url: String
  )

}
