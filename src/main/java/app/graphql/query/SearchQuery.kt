/*
 * Defines the paged search GraphQL query, whose results can be brands, series, movies,
 * compilations, sports matches, extras, clips or EPG entries. QueryVariablesAdapter writes the
 * constructor values as query variables, and the adapter from SearchDataAdapter parses the
 * response into Data. The companion constants supply the operation id and the full query text. Six
 * Boolean flags switch optional parts of the selection on or off through @include directives, so
 * one query class serves callers that need lighter or richer cover data.
 */
package app.graphql.query

import app.graphql.adapter.QueryVariablesAdapter
import app.graphql.adapter.SearchDataAdapter
import de.ixviren.graphql.schema.fragment.BrandCoverFragment
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.EpgFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * text, first and offset feed the search field's term, first and offset arguments. The six include
 * flags are all declared non-null in the query, so every one must be sent, even when false.
 */
data class SearchQuery(
    val text: String,
    val first: Int,
    val offset: Int,
    val includeWatchNext: Boolean,
    val includeResumePosition: Boolean,
    val includeBookmark: Boolean,
    val includeLivestreamInEpgFragment: Boolean,
    val includeEpgEntries: Boolean,
    val includeClipsAssets: Boolean
) : j1_2<SearchQuery.Data> {

    override fun a(): String = OPERATION_ID

    override fun adapter(): a_2<Data> = SearchDataAdapter.d()

    /**
     * The value matches the operation name written after query in QUERY_DOCUMENT, so the two must
     * change together.
     */
    override fun name() = "searchQuery"

    override fun b() = QUERY_DOCUMENT

    /**
     * Variable writing is delegated to QueryVariablesAdapter together with this query instance,
     * and an IOException from the writer propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        QueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * totalCount comes back alongside the page of results, so a caller can step offset by first
     * until it passes totalCount. For example, with first 20 and totalCount 45, offsets 0, 20 and
     * 40 fetch everything, provided the server treats first as page size and offset as a skip
     * count.
     */
    data class Search(
        val results: List<Result?>,
        val totalCount: Int
    )

    /**
     * __typename names the concrete type of the item. Each fragment in the query is declared on a
     * different type, so for a given __typename at most one of the eight fragment fields can
     * correspond to it. ClipCoverFragment and EpgFragment are only requested when
     * includeClipsAssets and includeEpgEntries are true.
     */
    data class Result(
        val __typename: String,
        val brandCoverFragment: BrandCoverFragment?,
        val seriesCoverFragment: SeriesCoverFragment?,
        val movieCoverFragment: MovieCoverFragment?,
        val compilationCoverFragment: CompilationCoverFragment?,
        val sportsMatchCoverFragment: SportsMatchCoverFragment?,
        val extraCoverFragment: ExtraCoverFragment?,
        val clipCoverFragment: ClipCoverFragment?,
        val epgFragment: EpgFragment?
    )

    /**
     * search is nullable and Search.results holds nullable entries, so consumers must handle both
     * a missing search and null items inside the list.
     */
    data class Data(
        val search: Search?
    ) : d1_2.a_2

    /**
     * Within QUERY_DOCUMENT, includeWatchNext gates watchNext on series and sports matches, and
     * includeResumePosition gates resumePosition on sports matches and episodes. includeBookmark
     * gates isBookmarked on series, movies and compilations, and includeLivestreamInEpgFragment
     * gates the livestream of EPG entries. When a flag is false, the server leaves that field out.
     */
    companion object {
        const val OPERATION_ID = "b52df33e37bedb050333828fe7013999750c8ab21b5921ffc88e362fc4239548"
        /**
         * The text is the operation followed by every fragment it reaches, including ones only
         * spread inside other fragments, such as AgeRatingFragment, TrackingFragment,
         * EpisodeCoverFragment and LivestreamFragment, because GraphQL requires each spread
         * fragment to be defined in the same document. The pieces are joined with two spaces.
         * Aliases such as lightAccentColor and darkAccentColor let the same accentColor field be
         * fetched twice with different type arguments in one selection.
         */
        const val QUERY_DOCUMENT =
            "query searchQuery(\$text: String!, \$first: Int!, \$offset: Int!, \$includeWatchNext: Boolean!, \$includeResumePosition: Boolean!, \$includeBookmark: Boolean!, \$includeLivestreamInEpgFragment: Boolean!, \$includeEpgEntries: Boolean!, \$includeClipsAssets: Boolean!) { search(term: \$text, first: \$first, offset: \$offset) { results { __typename ...BrandCoverFragment ...SeriesCoverFragment ...MovieCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...ExtraCoverFragment ...ClipCoverFragment @include(if: \$includeClipsAssets) ...EpgFragment @include(if: \$includeEpgEntries) } totalCount } }  " +
                "fragment BrandCoverFragment on Brand { id title path logo { type lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) url } livestream { id quality } isRadio audioStreams { url } }  " +
                "fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  " +
                "fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: \$includeWatchNext) { asset { __typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: \$includeBookmark) }  " +
                "fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  " +
                "fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: \$includeBookmark) }  " +
                "fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: \$includeBookmark) }  " +
                "fragment SportsMatchCoverFragment on SportsMatch { id title description keywords markings licenseTypes watchNext @include(if: \$includeWatchNext) { label isSubscriptionRequired isRegistrationRequired } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } resumePosition @include(if: \$includeResumePosition) { assetId position watchedPercentage } brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } video { id licenses { type startDate endDate } duration } startsAt endsAt path sports { id title } sportsCompetition { id title description } sportsStage { id title } }  " +
                "fragment EpisodeCoverFragment on Episode { id title number endsAt markings description resumePosition @include(if: \$includeResumePosition) { position } season { number } video { id duration quality licenses { startDate endDate type } markers { type end start source } } series { id images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) url type } brands { id title logo { url } logoOpacity path } title tagline description genres { name } licenseTypes path } ageRating { __typename ...AgeRatingFragment } genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement }  " +
                "fragment SportsCompetitionFragment on SportsCompetition { id title description keywords brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } sports { id title } }  " +
                "fragment SportsStageCoverFragment on SportsStage { id title sportsCompetition { id title brands { id title logo { type url } logoOpacity } } sports { id title } }  " +
                "fragment SeasonCoverFragment on Season { id }  " +
                "fragment ExtraCoverFragment on Extra { id markings images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } parent { __typename ...EpisodeCoverFragment ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } path title tracking { __typename ...TrackingFragment } type video { id licenses { type startDate endDate } markers { type end start source } duration } ageRating { __typename ...AgeRatingFragment } brands { id title logo { url } logoOpacity path } description endsAt }  " +
                "fragment ClipCoverFragment on Clip { id clipType: type title path description markings linkedParents { __typename ...EpisodeCoverFragment ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment ...SportsMatchCoverFragment ...SportsCompetitionFragment ...SportsStageCoverFragment ...SeasonCoverFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } brands { id title logo { url } logoOpacity path } video { id duration audioLanguages { name } markers { type end start source } } endsAt }  " +
                "fragment LivestreamFragment on Livestream { id markings quality liveStreamLogo: logo { url } brand { id logo { url type accentColor } title logoOpacity path } gracenoteId }  " +
                "fragment EpgFragment on EpgEntry { id startDate endDate images { type url lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) } title secondaryTitle livestream @include(if: \$includeLivestreamInEpgFragment) { __typename ...LivestreamFragment } }"
    }
}
