/*
 * Describes one GraphQL query that fetches a single asset by id. The instance holds the four
 * variables the query sends, and it supplies the query text, name, response adapter and variable
 * writer to the interface it implements. The variables leave through serializeVariables, and the
 * three Boolean flags also switch parts of the document on or off through @include directives.
 * adapter() wraps AssetAdapter9 for GetAssetByIdData, which holds an optional GetAssetByIdAsset
 * carrying __typename plus one nullable field per cover fragment. Every class compares and hashes
 * by all of its constructor properties, so two queries built from the same arguments are equal.
 */
package app.graphql.query

import app.graphql.adapter.AssetAdapter9
import app.graphql.adapter.AssetWatchNextVariablesAdapter
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * Each flag maps to a Boolean! variable in the document, so all four values are required.
 * includeResumePosition only affects SportsMatchCoverFragment. includeWatchNext affects the Series
 * and SportsMatch fragments, and includeBookmark affects the Series, Movie and Compilation
 * fragments.
 */
class GetAssetByIdQuery(
  val assetId: String,
  val includeWatchNext: Boolean,
  val includeResumePosition: Boolean,
  val includeBookmark: Boolean
) : j1_2<GetAssetByIdQuery.GetAssetByIdData> {

  // Operation id
  override fun a(): String {
    // Returned as a fixed constant that does not depend on the variables, so every instance
    // reports the same id.
    return "a73acaa99f3c9d450217f5c943b1a2cbb9e1e308aca3c02df29f8151f10be3a6"
  }

  override fun adapter(): a_2<GetAssetByIdData> {
    return b_2.d(AssetAdapter9, false)
  }

  // GraphQL document
  override fun b(): String {
    // Delegates to the companion, so the text is rebuilt by concatenation on each call; the
    // instance's variable values are never embedded in it.
    return GetAssetByIdDocument.getDocument()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GetAssetByIdQuery) return false

    // Compares every constructor value, the same four fields hashed below, so equal queries always
    // produce equal hash codes.
    if ((assetId != other.assetId)) return false
    if ((includeWatchNext != other.includeWatchNext)) return false
    if ((includeResumePosition != other.includeResumePosition)) return false
    if ((includeBookmark != other.includeBookmark)) return false

    return true
  }

  override fun hashCode(): Int {
    // Folds the fields with multiplier 31, and Boolean.hashCode gives 1231 for true and 1237 for
    // false. With assetId hash h and flags true, false, true the result is
    // ((h*31+1231)*31+1237)*31+1231, wrapping on Int overflow.
    var result = assetId.hashCode()
    result = 31 * result + includeWatchNext.hashCode()
    result = 31 * result + includeResumePosition.hashCode()
    result = 31 * result + includeBookmark.hashCode()
    return result
  }

  override fun name(): String {
    return "getAssetById"
  }

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean
  ) {
    // Passes this query instance, so the adapter reads the variable values from these properties;
    // an IOException from the writer propagates to the caller.
    AssetWatchNextVariablesAdapter.writeVariables(
        writer, this, customScalarAdapters, withDefaultValues
    )
  }

  override fun toString(): String {
    return "GetAssetByIdQuery(" + "assetId=" + assetId + ", " + "includeWatchNext=" + includeWatchNext +
      ", " + "includeResumePosition=" + includeResumePosition + ", " + "includeBookmark=" +
      includeBookmark + ")"
  }

  /**
   * asset is nullable, so callers must handle a response without an asset.
   */
  class GetAssetByIdData(
    val asset: GetAssetByIdAsset?
  ) : d1_2.a_2 {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetAssetByIdData) return false

      if ((asset != other.asset)) return false

      return true
    }

    override fun hashCode(): Int {
      // Kotlin's hashCode on a nullable receiver yields 0 when asset is null, so a Data without an
      // asset hashes to 0.
      return asset.hashCode()
    }

    override fun toString(): String {
      // Prints with the label Data rather than the class name.
      return "Data(" + "asset=" + asset + ")"
    }

  }

  /**
   * typename holds the __typename the document requests. Each nullable field corresponds to one
   * fragment spread, and those spreads have the type conditions Series, Movie, Compilation and
   * SportsMatch.
   */
  class GetAssetByIdAsset(
    val typename: String,
    val seriesCoverFragment: SeriesCoverFragment?,
    val movieCoverFragment: MovieCoverFragment?,
    val compilationCoverFragment: CompilationCoverFragment?,
    val sportsMatchCoverFragment: SportsMatchCoverFragment?
  ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetAssetByIdAsset) return false

      if ((typename != other.typename)) return false
      if ((seriesCoverFragment != other.seriesCoverFragment)) return false
      if ((movieCoverFragment != other.movieCoverFragment)) return false
      if ((compilationCoverFragment != other.compilationCoverFragment)) return false
      if ((sportsMatchCoverFragment != other.sportsMatchCoverFragment)) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      // Null fragments add 0. For example, an asset with only movieCoverFragment set, with hash m,
      // gives (((t*31+0)*31+m)*31+0)*31+0, where t is the typename hash.
      result = 31 * result + (seriesCoverFragment?.hashCode() ?: 0)
      result = 31 * result + (movieCoverFragment?.hashCode() ?: 0)
      result = 31 * result + (compilationCoverFragment?.hashCode() ?: 0)
      result = 31 * result + (sportsMatchCoverFragment?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      // Labels typename with the GraphQL key __typename instead of the property name.
      return "Asset(" + "__typename=" + typename + ", " + "seriesCoverFragment=" + seriesCoverFragment +
        ", " + "movieCoverFragment=" + movieCoverFragment + ", " + "compilationCoverFragment=" +
        compilationCoverFragment + ", " + "sportsMatchCoverFragment=" + sportsMatchCoverFragment +
        ")"
    }

  }

  companion object GetAssetByIdDocument {
    fun getDocument(): String {
      // Each \$ escapes Kotlin string templating so GraphQL variables such as assetId keep their
      // dollar prefix. Segments carry their own separating spaces, and some join mid-token, such
      // as accentColor followed by (type: DARK_VIBRANT), so edits must keep the spacing intact.
      // AgeRatingFragment and TrackingFragment are defined because the cover fragments spread
      // them. The aliases lightAccentColor and darkAccentColor let accentColor be selected twice
      // with different arguments in one selection set.
      return "query getAssetById(\$assetId: ID!, \$includeWatchNext: Boolean!, " +
          "\$includeResumePosition: Boolean!, \$includeBookmark: Boolean!) { " +
          "asset(id: \$assetId) { " +
          "__typename " +
          "...SeriesCoverFragment " +
          "...MovieCoverFragment " +
          "...CompilationCoverFragment " +
          "...SportsMatchCoverFragment " +
          "} " +
          "}  fragment AgeRatingFragment on AgeRating { " +
          "description minAge ratingSystem descriptorsText type " +
          "}  fragment SeriesCoverFragment on Series { " +
          "id markings keywords brands { " +
          "id title logo { " +
          "url " +
          "} " +
          "logoOpacity path " +
          "} " +
          "images { " +
          "lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor" +
        "(type: DARK_VIBRANT) type " +
          "url " +
          "} " +
          "ageRating { " +
          "__typename " +
          "...AgeRatingFragment " +
          "} " +
          "path keywords title tagline numberOfSeasons description genres { " +
          "name " +
          "} licenseTypes watchNext @include(if: \$includeWatchNext) { " +
          "asset { " +
          "__typename ... on Episode { " +
          "id path title licenseTypes number ageRating { " +
          "__typename " +
          "...AgeRatingFragment " +
          "} " +
          "season { " +
          "id number " +
          "} video { id duration markers { type end start source }" +
        " } } } } isBookmarked @include(if: \$includeBookmark) }  " +
          "fragment TrackingFragment on JalveRix { agofCode " +
      "externalAssetId brand genres url }  fragment MovieCoverFragment on Movie { " +
          "id markings keywords brands " +
        "{ id title logo { url } logoOpacity path } " +
          "images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } " +
        "title tagline video { id duration markers { type end start source } } " +
          "description genres " +
        "{ name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } " +
          "tracking { __typename ...TrackingFragment } productPlacement path " +
        "languages { name } isBookmarked @include(if: \$includeBookmark) }  fragment " +
          "CompilationCoverFragment on Compilation { " +
          "id markings keywords brands { id title logo { url } logoOpacity path } " +
          "images { lightAccentColor: " +
          "accentColor(type: VIBRANT) darkAccentColor: accentColor" +
        "(type: DARK_VIBRANT) type url } " +
          "title numberOfItems path ageRating { __typename ...AgeRatingFragment } " +
         "" +
          "tagline description genres { name type } keywords licenseTypes isBookmarked" +
        " @include(if: \$includeBookmark) " +
          "}  fragment SportsMatchCoverFragment on SportsMatch { " +
          "id title description keywords markings licenseTypes watchNext " +
         "@include(if: \$includeWatchNext) " +
          "{ label isSubscriptionRequired isRegistrationRequired } ageRating { " +
          "__typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } " +
      "resumePosition @include(if: \$includeResumePosition) " +
          "{ " +
          "assetId position watchedPercentage } " +
          "brands { id title logo { type url } logoOpacity } images " +
          "{ lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(" +
        "type: DARK_VIBRANT) type " +
          "url } video { id licenses { type startDate endDate } duration } startsAt endsAt path" +
          " sports " +
          "{ id title } sportsCompetition { id title description } " +
        "sportsStage { id title } }"
    }
  }
}
