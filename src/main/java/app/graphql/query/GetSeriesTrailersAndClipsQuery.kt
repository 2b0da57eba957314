/*
 * Defines a GraphQL query that fetches one series by id, with its age rating and one page of its
 * extra content, limited to trailers, clips and highlights. The constructor properties are the
 * query's variables: serializeVariables passes this instance to SeriesVariablesAdapter2 to write
 * them, and adapter() wraps SeriesDataAdapter2 to read the response. The nested classes follow the
 * shape of the selection. Data holds a nullable Series, which holds the age rating and the list of
 * extra items. Each extra item can carry the fragment that matches its concrete type.
 */
package app.graphql.query

import app.graphql.adapter.SeriesDataAdapter2
import app.graphql.adapter.SeriesVariablesAdapter2
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class GetSeriesTrailersAndClipsQuery(
    val seriesId: String,
    val first: Int,
    val offset: Int,
    val includeBookmark: Boolean,
    val includeWatchNext: Boolean,
    val includeResumePosition: Boolean
) : j1_2<GetSeriesTrailersAndClipsQuery.Data> {
    // Operation id
    override fun a(): String  = "157818bb8a81738f66d4d5f6450e8ce32b0c6b5d74ba98f1411138b4043fb0bd"
    // Operation document
    override fun b(): String  = OPERATION_DOCUMENT
    /**
     * The response reader is SeriesDataAdapter2 passed through b_2.d with false, and the value it
     * yields is typed as Data.
     */
    override fun adapter(): a_2<Data> = b_2.d(SeriesDataAdapter2, false)
    /**
     * This must equal the operation name written after "query" in OPERATION_DOCUMENT.
     */
    override fun name(): String = "getSeriesTrailersAndClips"
    /**
     * Variable writing is handed entirely to SeriesVariablesAdapter2, with the whole query
     * instance and withDefaultValues passed through unchanged. Each of the six variables declared
     * in the document must therefore be written by that adapter.
     */
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ): Unit  = SeriesVariablesAdapter2.toJson(writer, this, customScalarAdapters, withDefaultValues)

    /**
     * Pairs the __typename with the AgeRatingFragment data. The fragment is non-null because the
     * document spreads it unconditionally under every ageRating selection.
     */
    data class AgeRating(
        val __typename: String,
        val ageRatingFragment: AgeRatingFragment
    )

    /**
     * One element of extraContent. The document spreads ExtraCoverFragment, declared on Extra, and
     * ClipCoverFragment, declared on Clip, so a given item can match at most one of them. Both
     * fields are nullable, and readers should check __typename or test each field for null.
     */
    data class ExtraContent(
        val __typename: String,
        val extraCoverFragment: ExtraCoverFragment?,
        val clipCoverFragment: ClipCoverFragment?
    )

    /**
     * Root of the response. series is nullable, so callers must handle the case where no series
     * comes back for seriesId.
     */
    data class Data(
        val series: Series?
    ) : d1_2.a_2

    /**
     * In the document, extraContent has types fixed to TRAILER, CLIP and HIGHLIGHTS and depth
     * fixed to SELF, so only first and offset change per request. Both id fields are non-null,
     * while the age rating and the list itself can be absent.
     */
    data class Series(
        val id: String,
        val ageRating: AgeRating?,
        val extraContent: List<ExtraContent>?
    )

    companion object {
        /**
         * The ${'$'} template writes a literal dollar sign, so references such as $seriesId reach
         * the server and are not read as Kotlin templates. Every fragment reachable from the three
         * spreads is defined in this text, because GraphQL requires each spread fragment to be
         * declared in the same document. The id returned by a() is a fixed string that is not
         * computed from this text, so editing the document leaves that id unchanged.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getSeriesTrailersAndClips(${'$'}seriesId: ID!, ${'$'}first: Int!, ${'$'}offset: Int!, ${'$'}includeBookmark: Boolean!, ${'$'}includeWatchNext: Boolean!, ${'$'}includeResumePosition: Boolean!) { series(id: ${'$'}seriesId) { id ageRating { __typename ...AgeRatingFragment } extraContent(first: ${'$'}first, offset: ${'$'}offset, types: [TRAILER,CLIP,HIGHLIGHTS], depth: SELF) { __typename ...ExtraCoverFragment ...ClipCoverFragment } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment EpisodeCoverFragment on Episode { id title number endsAt markings description resumePosition @include(if: ${'$'}includeResumePosition) { position } season { number } video { id duration quality licenses { startDate endDate type } markers { type end start source } } series { id images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) url type } brands { id title logo { url } logoOpacity path } title tagline description genres { name } licenseTypes path } ageRating { __typename ...AgeRatingFragment } genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement }  fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: ${'$'}includeBookmark) }  fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: ${'$'}includeWatchNext) { asset { __typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: ${'$'}includeBookmark) }  fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: ${'$'}includeBookmark) }  fragment SportsMatchCoverFragment on SportsMatch { id title description keywords markings licenseTypes watchNext @include(if: ${'$'}includeWatchNext) { label isSubscriptionRequired isRegistrationRequired } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } resumePosition @include(if: ${'$'}includeResumePosition) { assetId position watchedPercentage } brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } video { id licenses { type startDate endDate } duration } startsAt endsAt path sports { id title } sportsCompetition { id title description } sportsStage { id title } }  fragment SportsCompetitionFragment on SportsCompetition { id title description keywords brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } sports { id title } }  fragment SportsStageCoverFragment on SportsStage { id title sportsCompetition { id title brands { id title logo { type url } logoOpacity } } sports { id title } }  fragment SeasonCoverFragment on Season { id }  fragment ExtraCoverFragment on Extra { id markings images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } parent { __typename ...EpisodeCoverFragment ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } path title tracking { __typename ...TrackingFragment } type video { id licenses { type startDate endDate } markers { type end start source } duration } ageRating { __typename ...AgeRatingFragment } brands { id title logo { url } logoOpacity path } description endsAt }  fragment ClipCoverFragment on Clip { id clipType: type title path description markings linkedParents { __typename ...EpisodeCoverFragment ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } brands { id title logo { url } logoOpacity path } video { id duration audioLanguages { name } markers { type end start source } } endsAt }"
  }
}
