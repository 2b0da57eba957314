/*
 * Defines a paged GraphQL query that fetches the highlights of the page at a given path, each
 * highlight typed as one of four cover fragments. Instances carry the five query variables.
 * serializeVariables hands them to PagingVariablesAdapter, and adapter() supplies
 * PageResponseAdapter to turn the reply into the nested Data, Page, OnChannelPage and Highlight
 * classes. The two Boolean variables switch the watchNext and isBookmarked fields on or off
 * through @include in the query text. Value equality over all five variables makes identical
 * requests compare and hash alike.
 */
package app.sellelio.highlights

import app.data.adapter2.PageResponseAdapter
import app.data.adapter2.PagingVariablesAdapter
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query2
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SportFragment
import json.JsonWriter2

class DetailsHighlightsTabQuery(
    val path: String,
    val offset: Int,
    val batchSize: Int,
    val includeWatchNext: Boolean,
    val includeBookmark: Boolean
) : Query2<DetailsHighlightsTabQuery.Data> {
    /**
     * Returns a fixed identifier string for the operation, the same for every variable
     * combination.
     */
    override fun operationId(): String =
        "13be079f678b7917fa4a3971c058e7022e073a0c906c53a457dfec3b982c7fcc"

    /**
     * Response parsing is delegated to PageResponseAdapter via obj(), typed to produce the Data
     * class declared below.
     */
    override fun adapter(): Adapter<Data> = PageResponseAdapter.obj()

    override fun document(): String = QueryText.text()

    /**
     * Matches the operation name declared at the start of the query text.
     */
    override fun name(): String = "PelvetecDetailsHighlightsTabQuery"

    override fun serializeVariables(
        writer: JsonWriter2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writing the variables is delegated to the shared paging adapter, which receives this
        // query instance and passes withDefaultValues through unchanged.
        PagingVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun toString(): String =
        "PelvetecDetailsHighlightsTabQuery(path=$path, offset=$offset, batchSize=$batchSize, includeWatchNext=$includeWatchNext, includeBookmark=$includeBookmark)"

    /**
     * All five constructor values take part, so the same path at offset 0 and at offset 20 counts
     * as two distinct queries.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailsHighlightsTabQuery) return false

        if (path != other.path) return false
        if (offset != other.offset) return false
        if (batchSize != other.batchSize) return false
        if (includeWatchNext != other.includeWatchNext) return false
        if (includeBookmark != other.includeBookmark) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same five fields that equals compares, folding each in with multiplier 31,
        // so queries that are equal always produce equal hashes.
        var result = path.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + batchSize.hashCode()
        result = 31 * result + includeWatchNext.hashCode()
        result = 31 * result + includeBookmark.hashCode()
        return result
    }

    companion object QueryText {
        /**
         * ${'$'} yields a literal dollar sign, so the GraphQL variable names are not read as
         * Kotlin templates. highlights uses batchSize as first and offset as offset. Only a
         * ChannelPage selects highlights. AgeRatingFragment and TrackingFragment are defined here
         * because the cover fragments spread them.
         */
        fun text(): String =
            "query PelvetecDetailsHighlightsTabQuery(${'$'}path: String!, ${'$'}offset: Int!, ${'$'}batchSize: Int!, ${'$'}includeWatchNext: Boolean!, ${'$'}includeBookmark: Boolean!) { page(path: ${'$'}path) { __typename ... on ChannelPage { highlights(first: ${'$'}batchSize, offset: ${'$'}offset) { __typename ...SportFragment ...SeriesCoverFragment ...MovieCoverFragment ...CompilationCoverFragment } } } }  fragment SportFragment on Sport { id title description keywords targetLink { title type url } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: ${'$'}includeWatchNext) { asset { __typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: ${'$'}includeBookmark) }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: ${'$'}includeBookmark) }  fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: ${'$'}includeBookmark) }"
    }

    /**
     * page is nullable and stays null when the response has no page for the path.
     */
    data class Data(
        val page: Page?
    ) : Operation.Data

    /**
     * onChannelPage is nullable and is only filled for a ChannelPage; other page types carry just
     * __typename.
     */
    data class Page(
        val `__typename`: String,
        val onChannelPage: OnChannelPage?
    )

    /**
     * The list itself is non-null, but individual entries may be null.
     */
    data class OnChannelPage(
        val highlights: List<Highlight?>
    )

    /**
     * The four fragment fields mirror the four spreads in the query, so callers check __typename
     * or non-null fields to tell which kind of item this is.
     */
    data class Highlight(
        val `__typename`: String,
        val sportFragment: SportFragment?,
        val seriesCoverFragment: SeriesCoverFragment?,
        val movieCoverFragment: MovieCoverFragment?,
        val compilationCoverFragment: CompilationCoverFragment?
    )
}
