package de.ixviren.graphql.schema.fragment

import apollo.api.t0_2
import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.VideoQuality

/**
 * Fields typed as non-null lists (genres, images, licenseTypes) may still be empty, while markings
 * is nullable, so a null list and an empty list are separate states. Equality compares every
 * nested field.
 */
data class CompilationItemCoverFragment(
  val id: String,
  val compilation: Compilation?,
  val ageRating: AgeRating?,
  /**
   * Technical marks that should be added client side to the item
   */
  val markings: List<MarkingType>?,
  val description: String?,
  /**
   * The date when the item will no longer be visible
   */
  val endsAt: Long?,
  /**
   * All genres associated with the item
   */
  val genres: List<Genre>,
  val images: List<Image1>,
  /**
   * The web path of the item
   */
  val path: String?,
  val resumePosition: ResumePosition?,
  /**
   * The date from when the item will be visible
   */
  val startsAt: Long?,
  /**
   * The title that can be shown in the lists
   */
  val title: String,
  val video: Video?,
  val tracking: Tracking?,
  /**
   * Marks the item as a product placement
   */
  val productPlacement: Boolean?,
  /**
   * The license types of the content
   */
  val licenseTypes: List<LicenseType>
) : t0_2 {
  data class Compilation(
    /**
     * The id of the compilation
     */
    val id: String,
    /**
     * Technical marks that should be added client side to the compilation
     */
    val markings: List<MarkingType>?,
    val title: String,
    val brands: List<Brand>,
    /**
     * The web path of the compilation
     */
    val path: String?,
    val images: List<Image>
  )

  /**
   * logoOpacity is a percentage, so 40 gives an alpha of 0.4. Null means no opacity was sent.
   */
  data class Brand(
    val id: String,
    val logo: Logo,
    val title: String,
    /**
     * The livestream that is connected to the brand.
     */
    val livestream: Livestream?,
    /**
     * The opacity value for the logo to be displayed with, in percent.
     */
    val logoOpacity: Int?,
    /**
     * The web path of the brand
     */
    val path: String?
  )

  data class Livestream(
    /**
     * The unique identifier string of the livestream item
     */
    val id: String,
    /**
     * The ordering code for the sender in the agof TV measurement
     */
    val agofCode: String?,
    /**
     * A human readable title for a livestream
     */
    val title: String,
    val quality: VideoQuality?
  )

  data class Logo(
    val url: String
  )

  data class Image(
    val lightAccentColor: String,
    val darkAccentColor: String,
    val type: ImageType,
    val url: String
  )

  /**
   * Pairs the nested AgeRatingFragment with its type name as a plain string.
   */
  data class AgeRating(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment
  )

  data class Genre(
    /**
     * A human readable name
     */
    val name: String?,
    /**
     * An identifier
     */
    val type: String?
  )

  /**
   * Unlike Image, this carries a single accentColor rather than a light and dark pair, so the two
   * types are not interchangeable.
   */
  data class Image1(
    val accentColor: String,
    val type: ImageType,
    /**
     * The url to fetch the image
     */
    val url: String
  )

  data class ResumePosition(
    val position: Int
  )

  data class Video(
    /**
     * The unique identifier string of the video item
     */
    val id: String,
    val duration: Int?,
    val licenses: List<License>?
  )

  /**
   * Either bound may be null, so a license window can be open at one or both ends.
   */
  data class License(
    /**
     * The timestamp when the license for that video starts.
     */
    val startDate: Long?,
    /**
     * The timestamp when the license for that video ends.
     */
    val endDate: Long?,
    val type: LicenseType?
  )

  /**
   * Pairs the nested TrackingFragment with its type name as a plain string.
   */
  data class Tracking(
    val __typename: String,
    val trackingFragment: TrackingFragment
  )
}
