/*
 * Describes one GraphQL query that loads a single compilation by its id and holds the parsed
 * result as a tree of value classes. The outer class carries the four query variables.
 * serializeVariables hands them to PlaybackVariablesAdapter, while adapter() builds the response
 * reader from CompilationAdapter3 and yields Data. The three Boolean variables drive @include
 * directives in the query text, so the bookmark flag, the trailer and the resume position are
 * requested only when their flag is set. Every class overrides toString, equals and hashCode by
 * hand over all of its fields.
 */
package app.graphql.query

import app.graphql.ImageType
import app.graphql.LicenseType
import app.graphql.MarkingType
import app.graphql.adapter.CompilationAdapter3
import app.graphql.adapter.PlaybackVariablesAdapter
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.ixviren.graphql.schema.fragment.TrailerFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * equals and hashCode cover all four properties, so two instances with the same id but a different
 * flag are unequal and hash differently. Anything keyed on this object treats each flag
 * combination as a separate request.
 */
class BrandFragment(
  val id: String,
  val includeBookmark: Boolean,
  val includeResumePosition: Boolean,
  val includeTrailer: Boolean,
): j1_2<BrandFragment.Data> {
  /**
   * Returns the companion's fixed OPERATION_ID, which is the same for every instance whatever the
   * variables are.
   */
  override fun a(): String = OPERATION_ID

  /**
   * Returns the full query text with the variable values not inlined; serializeVariables writes
   * those values separately.
   */
  override fun b(): String = QueryDocument.document()

  /**
   * This string is the operation name declared inside the query text, not the Kotlin class name,
   * so keep it in step with document() if the query is renamed.
   */
  override fun name(): String = "GetCompilationDetailsQuery"

  /**
   * Builds the response reader around CompilationAdapter3 through b_2.d with the fixed arguments
   * false, 1 and null. The result is typed to Data, so changing the shape of Data needs a matching
   * change in that adapter.
   */
  override fun adapter(): a_2<Data> = b_2.d(
      CompilationAdapter3,
      false,
      1,
      null,
  )

  /**
   * IOException is declared so that failures while writing to the writer reach Java callers as a
   * checked exception; nothing here catches it.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    // Passes this whole object, so the adapter reads id and the three flags from it.
    // withDefaultValues and the scalar adapters are forwarded unchanged.
    PlaybackVariablesAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
}

  override fun toString(): String {
    // Lists all four variables in declaration order, the same order in which equals compares them.
    return """GetCompilationDetailsQuery(id=$id, includeBookmark=$includeBookmark, includeResumePosition=$includeResumePosition, includeTrailer=$includeTrailer)"""
  }

  /**
   * Checks identity first, then the type, then each field in turn, returning at the first
   * difference; id is compared before the flags.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is BrandFragment) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (includeBookmark != other.includeBookmark) {
      return false
    }
    if (includeResumePosition != other.includeResumePosition) {
      return false
    }
    if (includeTrailer != other.includeTrailer) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var _h = 0
    // Folds with the multiplier 31, starting from 0. Boolean hashes come from the platform (1231
    // for true, 1237 for false). Because includeTrailer is added last without a multiplier, two
    // instances that differ only in that flag have hashes exactly 6 apart.
    _h = 31 * _h + id.hashCode()
    _h = 31 * _h + includeBookmark.hashCode()
    _h = 31 * _h + includeResumePosition.hashCode()
    _h = 31 * _h + includeTrailer.hashCode()
    return _h
  }

  /**
   * compilation is nullable, and hashCode maps null to 0, so a Data without a compilation hashes
   * to 31*0+0 = 0.
   */
  data class Data(
    val compilation: Compilation?,
  ) : d1_2.a_2 {
    override fun toString(): String {
      return """Data(compilation=$compilation)"""
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (compilation != other.compilation) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var _h = 0
      _h = 31 * _h + (compilation?.hashCode() ?: 0)
      return _h
    }
  }

  data class Compilation(
    val id: String,
    val markings: List<MarkingType>?,
    val description: String?,
    val images: List<Image2>,
    val genres: List<Genre>,
    val brands: List<Brand2>,
    val title: String,
    val ageRating: AgeRating2?,
    val copyrights: List<String>,
    val numberOfItems: Int?,
    val licenseTypes: List<LicenseType>,
    val languages: List<Language>,
    val isBookmarked: Boolean?,
    val path: String?,
    val trailer: Trailer?,
    val watchNext: WatchNext?,
  ) {
    /**
     * Prints every property, and nested objects use their own toString, so one call renders the
     * whole tree.
     */
    override fun toString(): String {
      return """Compilation(id=$id, markings=$markings, description=$description, images=$images, genres=$genres, brands=$brands, title=$title, ageRating=$ageRating, copyrights=$copyrights, numberOfItems=$numberOfItems, licenseTypes=$licenseTypes, languages=$languages, isBookmarked=$isBookmarked, path=$path, trailer=$trailer, watchNext=$watchNext)"""
    }

    /**
     * Compares all sixteen properties in declaration order. The list properties compare element by
     * element through the equals contract of List, so order inside images, genres or brands
     * matters.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Compilation) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (markings != other.markings) {
        return false
      }
      if (description != other.description) {
        return false
      }
      if (images != other.images) {
        return false
      }
      if (genres != other.genres) {
        return false
      }
      if (brands != other.brands) {
        return false
      }
      if (title != other.title) {
        return false
      }
      if (ageRating != other.ageRating) {
        return false
      }
      if (copyrights != other.copyrights) {
        return false
      }
      if (numberOfItems != other.numberOfItems) {
        return false
      }
      if (licenseTypes != other.licenseTypes) {
        return false
      }
      if (languages != other.languages) {
        return false
      }
      if (isBookmarked != other.isBookmarked) {
        return false
      }
      if (path != other.path) {
        return false
      }
      if (trailer != other.trailer) {
        return false
      }
      if (watchNext != other.watchNext) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var _h = 0
      _h = 31 * _h + id.hashCode()
      _h = 31 * _h + (markings?.hashCode() ?: 0)
      _h = 31 * _h + (description?.hashCode() ?: 0)
      _h = 31 * _h + images.hashCode()
      _h = 31 * _h + genres.hashCode()
      _h = 31 * _h + brands.hashCode()
      _h = 31 * _h + title.hashCode()
      _h = 31 * _h + (ageRating?.hashCode() ?: 0)
      _h = 31 * _h + copyrights.hashCode()
      _h = 31 * _h + (numberOfItems?.hashCode() ?: 0)
      _h = 31 * _h + licenseTypes.hashCode()
      _h = 31 * _h + languages.hashCode()
      _h = 31 * _h + (isBookmarked?.hashCode() ?: 0)
      _h = 31 * _h + (path?.hashCode() ?: 0)
      _h = 31 * _h + (trailer?.hashCode() ?: 0)
      _h = 31 * _h + (watchNext?.hashCode() ?: 0)
      return _h
    }
  }

  /**
   * One image of a compilation. All four fields are non-null, matching the plain id, accentColor,
   * type and url selection under images.
   */
  data class Image2(
    val id: String,
    val accentColor: String,
    val type: ImageType,
    val url: String,
  ) {
    override fun toString(): String {
      // The printed label is Image rather than the class name Image2. The same holds for Brand2
      // and AgeRating2, so log output shows the names without the suffix.
      return """Image(id=$id, accentColor=$accentColor, type=$type, url=$url)"""
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Image2) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (accentColor != other.accentColor) {
        return false
      }
      if (type != other.type) {
        return false
      }
      if (url != other.url) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var _h = 0
      _h = 31 * _h + id.hashCode()
      _h = 31 * _h + accentColor.hashCode()
      _h = 31 * _h + type.hashCode()
      _h = 31 * _h + url.hashCode()
      return _h
    }
  }

  /**
   * Genre entry with both fields nullable. Each null adds 0 to the hash.
   */
  data class Genre(
    val name: String?,
    val type: String?,
  ) {
    override fun toString(): String {
      return """Genre(name=$name, type=$type)"""
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Genre) {
        return false
      }
      if (name != other.name) {
        return false
      }
      if (type != other.type) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var _h = 0
      // Example: Genre(null, "x") gives 31*0+0 = 0, then 31*0+120 = 120. Genre("x", null) gives
      // 120, then 31*120+0 = 3720. So swapping the two values changes the hash.
      _h = 31 * _h + (name?.hashCode() ?: 0)
      _h = 31 * _h + (type?.hashCode() ?: 0)
      return _h
    }
  }

  /**
   * A brand of the compilation with a required Logo. logoOpacity is a nullable Int that
   * contributes 0 to the hash when absent.
   */
  data class Brand2(
    val id: String,
    val logo: Logo,
    val title: String,
    val logoOpacity: Int?,
  ) {
    override fun toString(): String {
      return """Brand(id=$id, logo=$logo, title=$title, logoOpacity=$logoOpacity)"""
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Brand2) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (logo != other.logo) {
        return false
      }
      if (title != other.title) {
        return false
      }
      if (logoOpacity != other.logoOpacity) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var _h = 0
      _h = 31 * _h + id.hashCode()
      _h = 31 * _h + logo.hashCode()
      _h = 31 * _h + title.hashCode()
      _h = 31 * _h + (logoOpacity?.hashCode() ?: 0)
      return _h
    }
  }

  /**
   * Logo as selected under brands. id, url and accentColor are all required, and all three take
   * part in equality.
   */
  data class Logo(
    val id: String,
    val url: String,
    val accentColor: String,
  ) {
    override fun toString(): String {
      return """Logo(id=$id, url=$url, accentColor=$accentColor)"""
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Logo) {
        return false
      }
      if (id != other.id) {
        return false
      }
      if (url != other.url) {
        return false
      }
      if (accentColor != other.accentColor) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var _h = 0
      _h = 31 * _h + id.hashCode()
      _h = 31 * _h + url.hashCode()
      _h = 31 * _h + accentColor.hashCode()
      return _h
    }
  }

  /**
   * Pairs the __typename string with the AgeRatingFragment content, because the query asks for
   * __typename next to the fragment spread. Both values decide equality.
   */
  data class AgeRating2(
    val typename: String,
    val ageRatingFragment: AgeRatingFragment,
  ) {
    override fun toString(): String {
      return """AgeRating(__typename=$typename, ageRatingFragment=$ageRatingFragment)"""
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is AgeRating2) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (ageRatingFragment != other.ageRatingFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var _h = 0
      _h = 31 * _h + typename.hashCode()
      _h = 31 * _h + ageRatingFragment.hashCode()
      return _h
    }
  }

  /**
   * Language with only a nullable name; Language(null) hashes to 0.
   */
  data class Language(
    val name: String?,
  ) {
    override fun toString(): String {
      return """Language(name=$name)"""
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Language) {
        return false
      }
      if (name != other.name) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var _h = 0
      _h = 31 * _h + (name?.hashCode() ?: 0)
      return _h
    }
  }

  /**
   * The watchNext selection. All four fields are nullable, and each null contributes 0 to the
   * hash.
   */
  data class WatchNext(
    val label: String?,
    val isSubscriptionRequired: Boolean?,
    val isRegistrationRequired: Boolean?,
    val asset: Asset?,
  ) {
    override fun toString(): String {
      return """WatchNext(label=$label, isSubscriptionRequired=$isSubscriptionRequired, isRegistrationRequired=$isRegistrationRequired, asset=$asset)"""
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is WatchNext) {
        return false
      }
      if (label != other.label) {
        return false
      }
      if (isSubscriptionRequired != other.isSubscriptionRequired) {
        return false
      }
      if (isRegistrationRequired != other.isRegistrationRequired) {
        return false
      }
      if (asset != other.asset) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var _h = 0
      _h = 31 * _h + (label?.hashCode() ?: 0)
      _h = 31 * _h + (isSubscriptionRequired?.hashCode() ?: 0)
      _h = 31 * _h + (isRegistrationRequired?.hashCode() ?: 0)
      _h = 31 * _h + (asset?.hashCode() ?: 0)
      return _h
    }
  }

  /**
   * Asset under watchNext. The CompilationItemCoverFragment spread has the type condition on
   * CompilationItem, and this field is nullable, which leaves room for an asset whose __typename
   * names another type.
   */
  data class Asset(
    val typename: String,
    val compilationItemCoverFragment: CompilationItemCoverFragment?,
  ) {
    override fun toString(): String {
      return """Asset(__typename=$typename, compilationItemCoverFragment=$compilationItemCoverFragment)"""
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Asset) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (compilationItemCoverFragment != other.compilationItemCoverFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var _h = 0
      _h = 31 * _h + typename.hashCode()
      _h = 31 * _h + (compilationItemCoverFragment?.hashCode() ?: 0)
      return _h
    }
  }

  /**
   * Trailer carries __typename together with TrailerFragment. The whole trailer is requested only
   * when includeTrailer is true.
   */
  data class Trailer(
    val typename: String,
    val trailerFragment: TrailerFragment,
  ) {
    override fun toString(): String {
      return """Trailer(__typename=$typename, trailerFragment=$trailerFragment)"""
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Trailer) {
        return false
      }
      if (typename != other.typename) {
        return false
      }
      if (trailerFragment != other.trailerFragment) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var _h = 0
      _h = 31 * _h + typename.hashCode()
      _h = 31 * _h + trailerFragment.hashCode()
      return _h
    }
  }

  /**
   * Holds the values shared by all instances; a() and b() read them. The companion is named
   * QueryDocument, which is why b() calls QueryDocument.document().
   */
  companion object QueryDocument {
    /**
     * A fixed constant returned by a(). It does not follow edits to document() or changes in the
     * variables, so it only changes when it is edited itself.
     */
    val OPERATION_ID: String =
        "75394c2e75b7bc59037279b16fc2c097169dd2cdc4ac6491064dab9573462f59"

    /**
     * The text ends with four fragment definitions. TrackingFragment is spread only inside
     * CompilationItemCoverFragment, and AgeRatingFragment is spread both at the top level and
     * inside that fragment, so all four must stay defined. $includeResumePosition is used only
     * within CompilationItemCoverFragment, which is why the query declares it although the
     * compilation selection never refers to it. The dollar signs are escaped so that Kotlin does
     * not read them as string templates.
     */
    fun document(): String = "query GetCompilationDetailsQuery(\$id: ID!, \$includeBookmark: Boolean!, \$includeResumePosition: Boolean!, \$includeTrailer: Boolean!) { compilation(id: \$id) { id markings description images { id accentColor type url } genres { name type } brands { id logo { id url accentColor } title logoOpacity } title ageRating { __typename ...AgeRatingFragment } copyrights numberOfItems licenseTypes languages { name } isBookmarked @include(if: \$includeBookmark) path trailer @include(if: \$includeTrailer) { __typename ...TrailerFragment } watchNext { label isSubscriptionRequired isRegistrationRequired asset { __typename ...CompilationItemCoverFragment } } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrailerFragment on Extra { id title images { id url } video { id duration } }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment CompilationItemCoverFragment on CompilationItem { id compilation { id markings title brands { id logo { url } title livestream { id agofCode title quality } logoOpacity path } path images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } } ageRating { __typename ...AgeRatingFragment } markings description endsAt genres { name type } images { accentColor type url } path resumePosition @include(if: \$includeResumePosition) { position } startsAt title video { id duration licenses { startDate endDate type } } tracking { __typename ...TrackingFragment } productPlacement licenseTypes }"
  }
}
