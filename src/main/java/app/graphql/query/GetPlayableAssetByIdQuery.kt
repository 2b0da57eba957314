/*
 * Describes a GraphQL query that fetches one asset by id and returns it as a polymorphic Asset,
 * whose concrete type is reported in __typename. The query text comes from DOCUMENT through b().
 * VariablesAdapter2.writeVariables writes the four variables from this instance, and
 * AssetDataAdapter parses the reply into Data and Asset. The three Boolean flags never change the
 * text that is sent. Instead they switch @include directives inside the fragments, so one document
 * serves every combination of flags.
 */
package app.graphql.query

import app.graphql.adapter.AssetDataAdapter
import app.graphql.adapter.VariablesAdapter2 as GetPlayableAssetByIdQuery_VariablesAdapter
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.f1_2
import apollo.api.j1_2
import tb.g_2

/**
 * includeResumePosition gates resumePosition in the Episode, CompilationItem and SportsMatch
 * fragments, while ResumeMovieCoverFragment always requests it. includeWatchNext gates watchNext
 * in SportsMatchCoverFragment and in SeriesCoverFragment. includeBookmark gates isBookmarked only
 * in the Movie, Series and Compilation cover fragments, which are reached only through an Extra's
 * parent. For example, an Episode asset is fetched the same way whether includeBookmark is true or
 * false. The query text declares $includeBookmark with a default of false.
 */
data class GetPlayableAssetByIdQuery(
  val assetId: String,
  val includeWatchNext: Boolean,
  val includeResumePosition: Boolean,
  val includeBookmark: f1_2<Boolean> = f1_2.a_2.b,
) : j1_2<GetPlayableAssetByIdQuery.Data> {
  override fun a(): String = "149e6a96f4096fe28e173f033f66de634808b236fed3e24770aeb6e88b03eabb"

  override fun b(): String = DOCUMENT

  override fun name(): String = "getPlayableAssetById"

  // Object adapter over the response data, not buffered.
  override fun adapter(): a_2<Data> = b_2.d(AssetDataAdapter, false, 1, null)

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    // The adapter receives the whole query object and reads the variable values from it. The
    // withDefaultValues flag is passed through unchanged.
    GetPlayableAssetByIdQuery_VariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * asset is nullable, so every caller must handle a reply that carries no asset.
   */
  data class Data(
    val asset: Asset?,
  ) : d1_2.a_2

  /**
   * Each fragment property is nullable because a spread such as ...EpisodeCoverFragment selects
   * fields only when the asset matches the fragment's type condition. The conditions are Episode
   * for episode, Movie for resumeMovie, CompilationItem for compilationItem, SportsMatch for
   * sportsMatch and Extra for extra. __typename is the only property that is always present.
   * MovieCoverFragment and the Series, Compilation, SportsCompetition, SportsStage and Season
   * fragments are spread only under an Extra's parent, so Asset has no property for them.
   */
  data class Asset(
    val __typename: String,
    val episode: EpisodeCoverFragment?,
    val resumeMovie: ResumeMovieCoverFragment?,
    val compilationItem: CompilationItemCoverFragment?,
    val sportsMatch: SportsMatchCoverFragment?,
    val extra: ExtraCoverFragment?,
  )

  companion object {
    /**
     * The text must define every fragment it spreads, either directly or through other fragments.
     * AgeRatingFragment and TrackingFragment are used inside the cover fragments. The fragments
     * listed under an Extra's parent are needed even though the top-level asset selection never
     * spreads them. Removing any of these definitions leaves a spread that points to nothing.
     * Renaming a variable here means the names written by writeVariables must change with it.
     */
    val DOCUMENT: String
      get() =
        "query getPlayableAssetById(\$assetId: ID!, \$includeWatchNext: Boolean!, \$includeResumePosition: Boolean!, \$includeBookmark: Boolean! = false ) { asset(id: \$assetId) { __typename ...EpisodeCoverFragment ...ResumeMovieCoverFragment ...CompilationItemCoverFragment ...SportsMatchCoverFragment ...ExtraCoverFragment } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment EpisodeCoverFragment on Episode { id title number endsAt markings description resumePosition @include(if: \$includeResumePosition) { position } season { number } video { id duration quality licenses { startDate endDate type } markers { type end start source } } series { id images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) url type } brands { id title logo { url } logoOpacity path } title tagline description genres { name } licenseTypes path } ageRating { __typename ...AgeRatingFragment } genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement }  fragment ResumeMovieCoverFragment on Movie { id markings endsAt keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } resumePosition { position } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement }  fragment CompilationItemCoverFragment on CompilationItem { id compilation { id markings title brands { id logo { url } title livestream { id agofCode title quality } logoOpacity path } path images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } } ageRating { __typename ...AgeRatingFragment } markings description endsAt genres { name type } images { accentColor type url } path resumePosition @include(if: \$includeResumePosition) { position } startsAt title video { id duration licenses { startDate endDate type } } tracking { __typename ...TrackingFragment } productPlacement licenseTypes }  fragment SportsMatchCoverFragment on SportsMatch { id title description keywords markings licenseTypes watchNext @include(if: \$includeWatchNext) { label isSubscriptionRequired isRegistrationRequired } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } resumePosition @include(if: \$includeResumePosition) { assetId position watchedPercentage } brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } video { id licenses { type startDate endDate } duration } startsAt endsAt path sports { id title } sportsCompetition { id title description } sportsStage { id title } }  fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: \$includeBookmark) }  fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: \$includeWatchNext) { asset { __typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: \$includeBookmark) }  fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: \$includeBookmark) }  fragment SportsCompetitionFragment on SportsCompetition { id title description keywords brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } sports { id title } }  fragment SportsStageCoverFragment on SportsStage { id title sportsCompetition { id title brands { id title logo { type url } logoOpacity } } sports { id title } }  fragment SeasonCoverFragment on Season { id }  fragment ExtraCoverFragment on Extra { id markings images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } parent { __typename ...EpisodeCoverFragment ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } path title tracking { __typename ...TrackingFragment } type video { id licenses { type startDate endDate } markers { type end start source } duration } ageRating { __typename ...AgeRatingFragment } brands { id title logo { url } logoOpacity path } description endsAt }"
  }
}
