/*
 * Builds a GraphQL query that fetches one season and a page of its episodes, plus a nested tree of
 * Kotlin classes that hold the parsed response. A caller creates it from four values.
 * serializeVariables hands those values to SeasonVariablesAdapter, and the request carries
 * document() or id() under name(). adapter() points response parsing at SeasonDataAdapter2, whose
 * result type is Data, which holds Season, which holds Episode and the smaller types below it.
 * Every nested type is an immutable holder with hand-written equals, hashCode and toString over
 * all of its constructor fields, and nothing is shared between instances except the DOCUMENT text.
 */
package app.graphql.query

import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkerType2
import app.graphql.MarkingType
import app.graphql.adapter.SeasonDataAdapter2
import app.graphql.adapter.SeasonVariablesAdapter
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.j1_2 as Query
import apollo.api.json.JsonWriter
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment

// Query document:
// query EpisodeListForSeason($seasonId: ID!, $first: Int!, $offset: Int!, $licenseFilter: LicenseFilter!) {
//   season(id: $seasonId) {
//     number
//     title
//     episodes(first: $first, offset: $offset, licenseFilter: $licenseFilter) {
//       id
//       number
//       markings
//       preview
//       resumePosition {
//         position
//       }
//       ageRating {
//         __typename
//         ...AgeRatingFragment
//       }
//       images {
//         id
//         copyright
//         type
//         url
//         accentColor
//       }
//       series {
//         id
//         images {
//           accentColor
//           url
//           type
//         }
//         title
//       }
//       endsAt
//       airdate
//       title
//       video {
//         id
//         duration
//         licenses {
//           startDate
//           endDate
//           type
//         }
//         markers {
//           type
//           end
//           start
//           source
//         }
//       }
//       brands {
//         id
//         title
//         logo {
//           url
//         }
//         logoOpacity
//         path
//       }
//       season {
//         number
//         id
//         numberOfEpisodes(licenseFilter: $licenseFilter)
//       }
//       genres {
//         name
//         type
//       }
//       licenseTypes
//       tracking {
//         __typename
//         ...TrackingFragment
//       }
//       productPlacement
//     }
//   }
// }
data class EpisodeListForSeasonQuery(
  val seasonId: String,
  val first: Int,
  val offset: Int,
  val licenseFilter: app.graphql.LicenseFilter,
) : Query<EpisodeListForSeasonQuery.Data> {
  /**
   * The adapter writes the variables from this query's four properties. licenseFilter appears
   * twice in DOCUMENT, as the argument to episodes and to numberOfEpisodes. One value therefore
   * controls both the episode page and each episode's count; for example, first=20 and offset=40
   * go out unchanged as the paging arguments.
   */
  @Suppress("UNUSED_VARIABLE", "LocalVariableName")
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = SeasonVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * No parsing happens here. The returned Adapter is typed to Data, so whatever SeasonDataAdapter2
   * produces must end as a Data whose shape is the nested classes below.
   */
  @Suppress("UNUSED_VARIABLE", "LocalVariableName")
  override fun adapter(): Adapter<Data> = SeasonDataAdapter2.obj()

  /**
   * This must stay identical to the operation name inside DOCUMENT, which is also
   * EpisodeListForSeason.
   */
  override fun name(): String = "EpisodeListForSeason"

  /**
   * This identifier is a literal and is not computed from DOCUMENT. Editing the query text leaves
   * it unchanged unless it is replaced by hand.
   */
  override fun id(): String =
      "182474eb890cfaf190d86e83b13e79bc3a4d5c292163cbca7dcbdc4ed7f1a6f3"

  /**
   * Delegates to the companion getter, so every call returns the same operation text together with
   * both fragment definitions.
   */
  override fun document(): String = DOCUMENT

  /**
   * Root of the response. season is nullable, so a response whose season is null still parses into
   * a Data that has only that null field.
   */
  class Data(
    val season: Season?,
  ) : Query.Data {
    override fun toString(): String = "Data(season=$season)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (season != other.season) return false
      return true
    }

    override fun hashCode(): Int {
      val result = season
      // A null season hashes to 0. Two Data instances with null seasons are therefore equal and
      // hash alike.
      return result?.hashCode() ?: 0
    }
  }

  /**
   * title is required while number may be null. episodes is a non-null list of non-null items and
   * holds only the page chosen by first and offset.
   */
  class Season(
    val number: Int?,
    val title: String,
    val episodes: List<Episode>,
  ) {
    override fun toString(): String = "Season(number=$number, title=$title, episodes=$episodes)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Season) return false
      if (number != other.number) return false
      if (title != other.title) return false
      if (episodes != other.episodes) return false
      return true
    }

    override fun hashCode(): Int {
      // Worked fold: with number null, title hash h and episodes hash e, the result is 31 * (31 *
      // 0 + h) + e, which equals 31h + e.
      var result = number?.hashCode() ?: 0
      result = 31 * result + title.hashCode()
      result = 31 * result + episodes.hashCode()
      return result
    }
  }

  /**
   * One episode of the page. Nullability differs by level: images and licenseTypes are required
   * lists whose items may be null, while markings may be null as a whole list.
   */
  class Episode(
    val id: String,
    val number: Int?,
    val markings: List<MarkingType>?,
    val preview: Boolean?,
    val resumePosition: ResumePosition?,
    val ageRating: AgeRating2?,
    val images: List<Image2?>,
    val series: Series?,
    val endsAt: Long?,
    val airdate: Long?,
    val title: String,
    val video: Video?,
    val brands: List<Brand2>,
    val season: SeasonSummary?,
    val genres: List<Genre>,
    val licenseTypes: List<LicenseType?>,
    val tracking: Tracking?,
    val productPlacement: Boolean?,
  ) {
    override fun toString(): String =
        "Episode(id=$id, number=$number, markings=$markings, preview=$preview, " +
        "resumePosition=$resumePosition, " +
        "ageRating=$ageRating, images=$images, series=$series, endsAt=$endsAt, airdate=$airdate, " +
        "title=$title, video=$video, brands=$brands, season=$season, genres=$genres, " +
        "licenseTypes=$licenseTypes, tracking=$tracking, productPlacement=$productPlacement)"

    /**
     * Compares all eighteen fields in declaration order and returns at the first mismatch. List
     * fields compare element by element, so the equals of the nested classes decides list
     * equality.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Episode) return false
      if (id != other.id) return false
      if (number != other.number) return false
      if (markings != other.markings) return false
      if (preview != other.preview) return false
      if (resumePosition != other.resumePosition) return false
      if (ageRating != other.ageRating) return false
      if (images != other.images) return false
      if (series != other.series) return false
      if (endsAt != other.endsAt) return false
      if (airdate != other.airdate) return false
      if (title != other.title) return false
      if (video != other.video) return false
      if (brands != other.brands) return false
      if (season != other.season) return false
      if (genres != other.genres) return false
      if (licenseTypes != other.licenseTypes) return false
      if (tracking != other.tracking) return false
      if (productPlacement != other.productPlacement) return false
      return true
    }

    /**
     * Folds every field that equals compares, multiplying by 31 each step, and a null field
     * contributes 0. Any field added to equals must be added here too, or equal episodes could
     * hash differently.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = result * 31 + (number?.hashCode() ?: 0)
      result = result * 31 + (markings?.hashCode() ?: 0)
      result = result * 31 + (preview?.hashCode() ?: 0)
      result = result * 31 + (resumePosition?.hashCode() ?: 0)
      result = result * 31 + (ageRating?.hashCode() ?: 0)
      result = result * 31 + (images.hashCode())
      result = result * 31 + (series?.hashCode() ?: 0)
      result = result * 31 + (endsAt?.hashCode() ?: 0)
      result = result * 31 + (airdate?.hashCode() ?: 0)
      result = result * 31 + (title.hashCode())
      result = result * 31 + (video?.hashCode() ?: 0)
      result = result * 31 + (brands.hashCode())
      result = result * 31 + (season?.hashCode() ?: 0)
      result = result * 31 + (genres.hashCode())
      result = result * 31 + (licenseTypes.hashCode())
      result = result * 31 + (tracking?.hashCode() ?: 0)
      result = result * 31 + (productPlacement?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Once present, position is a required Int. The whole object is optional on Episode.
   */
  class ResumePosition(
    val position: Int,
  ) {
    override fun toString(): String = "ResumePosition(position=$position)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResumePosition) return false
      if (position != other.position) return false
      return true
    }

    override fun hashCode(): Int {
      // An Int hashes to its own value, so position 90 gives 90.
      val result = position.hashCode()
      return result
    }
  }

  /**
   * Keeps the __typename read alongside the AgeRatingFragment data. toString labels it
   * "AgeRating", not the class name, which matters when searching logs.
   */
  class AgeRating2(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment,
  ) {
    override fun toString(): String =
        "AgeRating(__typename=$__typename, ageRatingFragment=$ageRatingFragment)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AgeRating2) return false
      if (__typename != other.__typename) return false
      if (ageRatingFragment != other.ageRatingFragment) return false
      return true
    }

    /**
     * Example: __typename hash t and fragment hash f give t * 31 + f.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (ageRatingFragment.hashCode())
      return result
    }
  }

  class Image2(
    val id: String,
    val copyright: String?,
    val type: ImageType,
    val url: String,
    val accentColor: String,
  ) {
    override fun toString(): String =
        "Image(id=$id, copyright=$copyright, type=$type, url=$url, accentColor=$accentColor)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Image2) return false
      if (id != other.id) return false
      if (copyright != other.copyright) return false
      if (type != other.type) return false
      if (url != other.url) return false
      if (accentColor != other.accentColor) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = result * 31 + (copyright?.hashCode() ?: 0)
      result = result * 31 + (type.hashCode())
      result = result * 31 + (url.hashCode())
      result = result * 31 + (accentColor.hashCode())
      return result
    }
  }

  class Series(
    val id: String,
    val images: List<AccentImage?>,
    val title: String,
  ) {
    override fun toString(): String = "Series(id=$id, images=$images, title=$title)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Series) return false
      if (id != other.id) return false
      if (images != other.images) return false
      if (title != other.title) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = result * 31 + (images.hashCode())
      result = result * 31 + (title.hashCode())
      return result
    }
  }

  /**
   * toString prints "Image1" rather than the class name. The field order accentColor, url, type
   * follows the selection order in DOCUMENT.
   */
  class AccentImage(
    val accentColor: String,
    val url: String,
    val type: ImageType,
  ) {
    override fun toString(): String = "Image1(accentColor=$accentColor, url=$url, type=$type)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AccentImage) return false
      if (accentColor != other.accentColor) return false
      if (url != other.url) return false
      if (type != other.type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = accentColor.hashCode()
      result = result * 31 + (url.hashCode())
      result = result * 31 + (type.hashCode())
      return result
    }
  }

  /**
   * licenses and markers are nullable both as lists and per item. A null list and an empty list
   * are different values here.
   */
  class Video(
    val id: String,
    val duration: Int?,
    val licenses: List<License?>?,
    val markers: List<Marker?>?,
  ) {
    override fun toString(): String =
        "Video(id=$id, duration=$duration, licenses=$licenses, markers=$markers)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Video) return false
      if (id != other.id) return false
      if (duration != other.duration) return false
      if (licenses != other.licenses) return false
      if (markers != other.markers) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = result * 31 + (duration?.hashCode() ?: 0)
      // A null licenses list adds 0, while an empty list adds its List hashCode of 1. So null and
      // empty differ in the hash as well as in equals.
      result = result * 31 + (licenses?.hashCode() ?: 0)
      result = result * 31 + (markers?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * All three fields are nullable, and type uses the same LicenseType enum as
   * Episode.licenseTypes.
   */
  class License(
    val startDate: Long?,
    val endDate: Long?,
    val type: LicenseType?,
  ) {
    override fun toString(): String = "License(startDate=$startDate, endDate=$endDate, type=$type)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is License) return false
      if (startDate != other.startDate) return false
      if (endDate != other.endDate) return false
      if (type != other.type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = startDate?.hashCode() ?: 0
      result = result * 31 + (endDate?.hashCode() ?: 0)
      result = result * 31 + (type?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * All four fields are nullable. start and end are stored as given, with no check on their order.
   */
  class Marker(
    val type: MarkerType2?,
    val end: Int?,
    val start: Int?,
    val source: String?,
  ) {
    override fun toString(): String = "Marker(type=$type, end=$end, start=$start, source=$source)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Marker) return false
      if (type != other.type) return false
      if (end != other.end) return false
      if (start != other.start) return false
      if (source != other.source) return false
      return true
    }

    override fun hashCode(): Int {
      // With every field null the fold stays 0 at each step, so such a marker hashes to 0.
      var result = type?.hashCode() ?: 0
      result = result * 31 + (end?.hashCode() ?: 0)
      result = result * 31 + (start?.hashCode() ?: 0)
      result = result * 31 + (source?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * logo is a required Logo, so a Brand2 always has a logo object, while logoOpacity and path may
   * be null. toString prints "Brand".
   */
  class Brand2(
    val id: String,
    val title: String,
    val logo: Logo,
    val logoOpacity: Int?,
    val path: String?,
  ) {
    override fun toString(): String =
        "Brand(id=$id, title=$title, logo=$logo, logoOpacity=$logoOpacity, path=$path)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Brand2) return false
      if (id != other.id) return false
      if (title != other.title) return false
      if (logo != other.logo) return false
      if (logoOpacity != other.logoOpacity) return false
      if (path != other.path) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = result * 31 + (title.hashCode())
      result = result * 31 + (logo.hashCode())
      result = result * 31 + (logoOpacity?.hashCode() ?: 0)
      result = result * 31 + (path?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Holds only the url selected under logo, so its equality and hash are exactly those of that
   * string.
   */
  class Logo(
    val url: String,
  ) {
    override fun toString(): String = "Logo(url=$url)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Logo) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      val result = url.hashCode()
      return result
    }
  }

  /**
   * The season nested in each episode, separate from the top-level Season. numberOfEpisodes is
   * requested with the query's licenseFilter, so it counts under the same filter as the page.
   * toString prints "Season1".
   */
  class SeasonSummary(
    val number: Int?,
    val id: String,
    val numberOfEpisodes: Int?,
  ) {
    override fun toString(): String =
        "Season1(number=$number, id=$id, numberOfEpisodes=$numberOfEpisodes)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SeasonSummary) return false
      if (number != other.number) return false
      if (id != other.id) return false
      if (numberOfEpisodes != other.numberOfEpisodes) return false
      return true
    }

    override fun hashCode(): Int {
      var result = number?.hashCode() ?: 0
      result = result * 31 + (id.hashCode())
      result = result * 31 + (numberOfEpisodes?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * Both name and type are plain nullable strings rather than enums.
   */
  class Genre(
    val name: String?,
    val type: String?,
  ) {
    override fun toString(): String = "Genre(name=$name, type=$type)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Genre) return false
      if (name != other.name) return false
      if (type != other.type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = name?.hashCode() ?: 0
      // Worked example: name null and type "a" give 0 * 31 + 97 = 97, since "a".hashCode() is 97.
      result = result * 31 + (type?.hashCode() ?: 0)
      return result
    }
  }

  /**
   * __typename is kept next to the fragment because the spread applies only on JalveRix.
   */
  class Tracking(
    val __typename: String,
    val trackingFragment: TrackingFragment,
  ) {
    /**
     * The label printed here matches the class name, unlike several classes above.
     */
    override fun toString(): String =
        "Tracking(__typename=$__typename, trackingFragment=$trackingFragment)"

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tracking) return false
      if (__typename != other.__typename) return false
      if (trackingFragment != other.trackingFragment) return false
      return true
    }

    /**
     * Example: __typename hash t and fragment hash f give t * 31 + f; the fragment is required, so
     * it never contributes a null 0.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + (trackingFragment.hashCode())
      return result
    }
  }

  /**
   * Holds only DOCUMENT, with no other shared state.
   */
  companion object {
    /**
     * ${'$'} emits a literal dollar sign, because a bare $seasonId would be a Kotlin template
     * reading the property. Both fragment definitions must follow the operation, since the
     * selection spreads them and GraphQL rejects spreads of undefined fragments.
     */
    val DOCUMENT: String
      get() = "query EpisodeListForSeason(${'$'}seasonId: ID!, ${'$'}first: Int!, ${'$'}offset: Int!, ${'$'}licenseFilter: LicenseFilter!) { season(id: ${'$'}seasonId) { number title episodes(first: ${'$'}first, offset: ${'$'}offset, licenseFilter: ${'$'}licenseFilter) { id number markings preview resumePosition { position } ageRating { __typename ...AgeRatingFragment } images { id copyright type url accentColor } series { id images { accentColor url type } title } endsAt airdate title video { id duration licenses { startDate endDate type } markers { type end start source } } brands { id title logo { url } logoOpacity path } season { number id numberOfEpisodes(licenseFilter: ${'$'}licenseFilter) } genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }"
  }
}
