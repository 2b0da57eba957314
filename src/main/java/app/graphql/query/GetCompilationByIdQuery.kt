/*
 * Defines a GraphQL query that fetches one compilation item by id, along with the nested result
 * classes the response is read into. The query object holds the single `id` variable and writes it
 * through IdVariablesAdapter2 when the request is built. Its adapter() returns
 * CompilationItemDataAdapter2 to turn the response into a Data tree. Data holds an optional
 * CompilationItem, which nests Compilation, Brand2, Logo, Livestream, genre and image lists, a
 * Video with its License list, and the two fragment wrappers AgeRating2 and Tracking. Every result
 * class compares and hashes by value over all of its fields, so parsed responses can be compared
 * or used as keys in hash-based collections.
 */
package app.graphql.query

import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.VideoQuality
import app.graphql.adapter.CompilationItemDataAdapter2
import app.graphql.adapter.IdVariablesAdapter2
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragment
import json.JsonWriter
import java.io.IOException

/**
 * Holds the only variable of the operation, so two queries built with the same id are equal, hash
 * the same and print the same.
 */
class GetCompilationByIdQuery(
  val id: String
) : Query<GetCompilationByIdQuery.Data> {
  /**
   * Returned as a constant that matches the operation name written in the document text below.
   */
  override fun name(): String = "GetCompilationByIdQuery"

  /**
   * The minified GraphQL document.
   */
  override fun document(): String = document

  /**
   * Hash that identifies this operation.
   */
  override fun id(): String = "2cc9282067e87412e424ff164539ff76638a78ccb730e921d994cb56447c758a"

  /**
   * Returns the object adapter obtained through obj(); the selection in document and the
   * constructor parameters of the result classes below list the same fields in the same order.
   */
  override fun adapter(): Adapter<Data> = CompilationItemDataAdapter2.obj()

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    IdVariablesAdapter2.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Equality rests on `id` alone because it is the only state the query carries.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetCompilationByIdQuery) return false
    if (id != other.id) return false
    return true
  }

  /**
   * Uses id's hash directly, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    return result
  }

  override fun toString(): String = "GetCompilationByIdQuery(id=$id)"

  /**
   * compilationItem is null when the response carries no item; equals treats null as an ordinary
   * value, and hashCode maps it to 0.
   */
  class Data(
    val compilationItem: CompilationItem?
  ) : Operation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (compilationItem != other.compilationItem) return false
      return true
    }

    override fun hashCode(): Int {
      var result = compilationItem?.hashCode() ?: 0
      return result
    }

    override fun toString(): String = "Data(compilationItem=$compilationItem)"
  }

  /**
   * Constructor parameters follow the order of the fields selected under compilationItem in
   * document. Only id, licenseTypes, genres, images and title are non-null; genres and images are
   * non-null lists whose entries may still be null.
   */
  class CompilationItem(
    val id: String,
    val markings: List<MarkingType>?,
    val compilation: Compilation?,
    val licenseTypes: List<LicenseType>,
    val description: String?,
    val endsAt: Long?,
    val genres: List<Genre1?>,
    val images: List<Image1?>,
    val path: String?,
    val resumePosition: ResumePosition?,
    val startsAt: Long?,
    val title: String,
    val ageRating: AgeRating2?,
    val video: Video?,
    val tracking: Tracking?
  ) {
    /**
     * Checks fields in declaration order and returns false at the first mismatch. List fields
     * compare element by element in order, so the same genres in a different order make two items
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CompilationItem) return false
      if (id != other.id) return false
      if (markings != other.markings) return false
      if (compilation != other.compilation) return false
      if (licenseTypes != other.licenseTypes) return false
      if (description != other.description) return false
      if (endsAt != other.endsAt) return false
      if (genres != other.genres) return false
      if (images != other.images) return false
      if (path != other.path) return false
      if (resumePosition != other.resumePosition) return false
      if (startsAt != other.startsAt) return false
      if (title != other.title) return false
      if (ageRating != other.ageRating) return false
      if (video != other.video) return false
      if (tracking != other.tracking) return false
      return true
    }

    /**
     * Starts from id's hash and folds in each later field as 31 * result + fieldHash, using 0 for
     * a null field; Int overflow wraps silently rather than failing. The same scheme is used by
     * every multi-field class in this query.
     */
    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (markings?.hashCode() ?: 0)
      result = 31 * result + (compilation?.hashCode() ?: 0)
      result = 31 * result + licenseTypes.hashCode()
      result = 31 * result + (description?.hashCode() ?: 0)
      result = 31 * result + (endsAt?.hashCode() ?: 0)
      result = 31 * result + genres.hashCode()
      result = 31 * result + images.hashCode()
      result = 31 * result + (path?.hashCode() ?: 0)
      result = 31 * result + (resumePosition?.hashCode() ?: 0)
      result = 31 * result + (startsAt?.hashCode() ?: 0)
      result = 31 * result + title.hashCode()
      result = 31 * result + (ageRating?.hashCode() ?: 0)
      result = 31 * result + (video?.hashCode() ?: 0)
      result = 31 * result + (tracking?.hashCode() ?: 0)
      return result
    }

    /**
     * Nested objects and list entries print through their own toString, so one call renders the
     * whole item tree.
     */
    override fun toString(): String =
        "CompilationItem(id=$id, markings=$markings, compilation=$compilation, licenseTypes=$licenseTypes, description=$description, endsAt=$endsAt, genres=$genres, images=$images, path=$path, resumePosition=$resumePosition, startsAt=$startsAt, title=$title, ageRating=$ageRating, video=$video, tracking=$tracking)"
  }

  /**
   * Parent compilation of the item. Its genres use Genre and its images use Image2, which are
   * separate classes from the Genre1 and Image1 used directly on CompilationItem.
   */
  class Compilation(
    val id: String,
    val title: String,
    val brands: List<Brand2?>,
    val genres: List<Genre?>,
    val path: String?,
    val images: List<Image2?>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Compilation) return false
      if (id != other.id) return false
      if (title != other.title) return false
      if (brands != other.brands) return false
      if (genres != other.genres) return false
      if (path != other.path) return false
      if (images != other.images) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + brands.hashCode()
      result = 31 * result + genres.hashCode()
      result = 31 * result + (path?.hashCode() ?: 0)
      result = 31 * result + images.hashCode()
      return result
    }

    override fun toString(): String =
        "Compilation(id=$id, title=$title, brands=$brands, genres=$genres, path=$path, images=$images)"
  }

  /**
   * logo is required, while livestream, logoOpacity and path may be null; a null field contributes
   * 0 to the hash.
   */
  class Brand2(
    val id: String,
    val logo: Logo,
    val title: String,
    val livestream: Livestream?,
    val logoOpacity: Int?,
    val path: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Brand2) return false
      if (id != other.id) return false
      if (logo != other.logo) return false
      if (title != other.title) return false
      if (livestream != other.livestream) return false
      if (logoOpacity != other.logoOpacity) return false
      if (path != other.path) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + logo.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + (livestream?.hashCode() ?: 0)
      result = 31 * result + (logoOpacity?.hashCode() ?: 0)
      result = 31 * result + (path?.hashCode() ?: 0)
      return result
    }

    /**
     * Prints as Brand rather than Brand2, so log output shows the shorter name.
     */
    override fun toString(): String =
        "Brand(id=$id, logo=$logo, title=$title, livestream=$livestream, logoOpacity=$logoOpacity, path=$path)"
  }

  /**
   * Equality and hash depend on url alone.
   */
  class Logo(
    val url: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Logo) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "Logo(url=$url)"
  }

  /**
   * quality is an optional VideoQuality; a missing quality hashes as 0 and equals only another
   * missing quality.
   */
  class Livestream(
    val id: String,
    val agofCode: String?,
    val title: String,
    val quality: VideoQuality?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Livestream) return false
      if (id != other.id) return false
      if (agofCode != other.agofCode) return false
      if (title != other.title) return false
      if (quality != other.quality) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (agofCode?.hashCode() ?: 0)
      result = 31 * result + title.hashCode()
      result = 31 * result + (quality?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Livestream(id=$id, agofCode=$agofCode, title=$title, quality=$quality)"
  }

  /**
   * Both fields are nullable, so an entry may carry neither a name nor a type.
   */
  class Genre(
    val name: String?,
    val type: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The `is Genre` check means a Genre1 with the same name and type is never equal to this
      // class.
      if (other !is Genre) return false
      if (name != other.name) return false
      if (type != other.type) return false
      return true
    }

    /**
     * Worked example: Genre(null, null) hashes to 0, and Genre(null, "x") gives 31 * 0 +
     * "x".hashCode() = 120.
     */
    override fun hashCode(): Int {
      var result = name?.hashCode() ?: 0
      result = 31 * result + (type?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Genre(name=$name, type=$type)"
  }

  /**
   * All three fields are non-null, so the hash needs no null handling.
   */
  class Image2(
    val accentColor: String,
    val type: ImageType,
    val url: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Image2) return false
      if (accentColor != other.accentColor) return false
      if (type != other.type) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = accentColor.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + url.hashCode()
      return result
    }

    /**
     * Prints as Image rather than Image2, so log output shows the shorter name.
     */
    override fun toString(): String = "Image(accentColor=$accentColor, type=$type, url=$url)"
  }

  /**
   * Same shape as Genre, but kept as a separate class for the genres listed directly on
   * CompilationItem; instances of the two classes never compare equal.
   */
  class Genre1(
    val name: String?,
    val type: String?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Genre1) return false
      if (name != other.name) return false
      if (type != other.type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = name?.hashCode() ?: 0
      result = 31 * result + (type?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Genre1(name=$name, type=$type)"
  }

  /**
   * Same shape as Image2, but kept as a separate class for the images listed directly on
   * CompilationItem.
   */
  class Image1(
    val accentColor: String,
    val type: ImageType,
    val url: String
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Image1) return false
      if (accentColor != other.accentColor) return false
      if (type != other.type) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = accentColor.hashCode()
      result = 31 * result + type.hashCode()
      result = 31 * result + url.hashCode()
      return result
    }

    override fun toString(): String = "Image1(accentColor=$accentColor, type=$type, url=$url)"
  }

  /**
   * Hash is the Int value itself, so a position of 90 hashes to 90.
   */
  class ResumePosition(
    val position: Int
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ResumePosition) return false
      if (position != other.position) return false
      return true
    }

    override fun hashCode(): Int = position.hashCode()

    override fun toString(): String = "ResumePosition(position=$position)"
  }

  /**
   * Pairs the __typename sent by the server with the AgeRatingFragment spread. Both are compared,
   * so identical fragment data under different typenames is unequal. toString prints it as
   * AgeRating.
   */
  class AgeRating2(
    val __typename: String,
    val ageRatingFragment: AgeRatingFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AgeRating2) return false
      if (__typename != other.__typename) return false
      if (ageRatingFragment != other.ageRatingFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + ageRatingFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "AgeRating(__typename=$__typename, ageRatingFragment=$ageRatingFragment)"
  }

  /**
   * A null licenses list and an empty one are unequal: null hashes as 0, while an empty list
   * hashes as 1 under the List hash rule.
   */
  class Video(
    val id: String,
    val duration: Int?,
    val licenses: List<License>?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Video) return false
      if (id != other.id) return false
      if (duration != other.duration) return false
      if (licenses != other.licenses) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      result = 31 * result + (duration?.hashCode() ?: 0)
      result = 31 * result + (licenses?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "Video(id=$id, duration=$duration, licenses=$licenses)"
  }

  /**
   * Every field is nullable, so License(null, null, null) is valid and hashes to 0.
   */
  class License(
    val startDate: Long?,
    val endDate: Long?,
    val type: LicenseType?
  ) {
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
      result = 31 * result + (endDate?.hashCode() ?: 0)
      result = 31 * result + (type?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "License(startDate=$startDate, endDate=$endDate, type=$type)"
  }

  /**
   * Follows the same pattern as AgeRating2: __typename plus the TrackingFragment spread, both
   * taking part in equality and hashing.
   */
  class Tracking(
    val __typename: String,
    val trackingFragment: TrackingFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Tracking) return false
      if (__typename != other.__typename) return false
      if (trackingFragment != other.trackingFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + trackingFragment.hashCode()
      return result
    }

    override fun toString(): String =
        "Tracking(__typename=$__typename, trackingFragment=$trackingFragment)"
  }

  /**
   * The getter returns the same literal on every access. Each escaped `\$id` keeps the GraphQL
   * variable in the text rather than applying Kotlin string interpolation. The two fragment
   * definitions are appended after the query, and the selection under ageRating and tracking
   * requests __typename next to each fragment spread to fill the wrapper classes.
   */
  companion object {
    /**
     * The minified GraphQL document.
     */
    val document: String
      get() = "query GetCompilationByIdQuery(\$id: ID!) { compilationItem(id: \$id) { id markings compilation { id title brands { id logo { url } title livestream { id agofCode title quality } logoOpacity path } genres { name type } path images { accentColor type url } } licenseTypes description endsAt genres { name type } images { accentColor type url } path resumePosition { position } startsAt title ageRating { __typename ...AgeRatingFragment } video { id duration licenses { startDate endDate type } } tracking { __typename ...TrackingFragment } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }"
  }
}
