/*
 * Defines a GraphQL query for one page of bookmarks, carrying its four variables alongside the
 * operation name, a fixed operation id and the query document text. Response parsing goes to
 * BookmarksAdapter, and variable writing goes to PagedInputAdapter, which receives the whole query
 * object. Data, Bookmarks and Item mirror the nesting of the response. The two booleans switch
 * @include directives in the document: includeBookmark adds isBookmarked to all three cover
 * fragments, and includeWatchNext adds watchNext only to the series fragment.
 */
package app.graphql.query

import app.graphql.adapter.BookmarksAdapter
import app.graphql.adapter.PagedInputAdapter
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import apollo.api.d1_2
import apollo.api.j1_2

/**
 * first and offset feed bookmarks(first: $first, offset: $offset), so first = 20 with offset = 40
 * asks for 20 items starting after the first 40.
 */
data class BookmarksQuery(
    val first: Int,
    val offset: Int,
    val includeWatchNext: Boolean,
    val includeBookmark: Boolean,
) : j1_2<BookmarksQuery.Data> {

    override fun name(): String = "Bookmarks"

    // Operation id
    override fun a(): String = "0c04ec903c1e3e1a68cdebfb89fe3d8c4b59d42c4e4e09b7c2ffb4e86699854a"

    // Query document
    override fun b(): String = QUERY_DOCUMENT

    override fun adapter(): pb.a_2<Data> = pb.b_2.d(BookmarksAdapter)

    override fun serializeVariables(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        withDefaultValues: Boolean,
    ) {
        // Passing this lets the adapter read all four constructor properties, so a renamed or
        // added property has to be matched there.
        PagedInputAdapter.writePagedInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    companion object {
        /**
         * The declared variables $first, $offset, $includeWatchNext and $includeBookmark are all
         * non-null, so each must always be written. Every fragment the document spreads is defined
         * inside the same string, including the nested AgeRatingFragment and TrackingFragment.
         */
        val QUERY_DOCUMENT: String
            get() = "query Bookmarks(\$first: Int!, \$offset: Int!, \$includeWatchNext: Boolean!, \$includeBookmark: Boolean!) { bookmarks(first: \$first, offset: \$offset) { totalCount items { __typename ...MovieCoverFragment ...SeriesCoverFragment ...CompilationCoverFragment } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: \$includeBookmark) }  fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: \$includeWatchNext) { asset { __typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: \$includeBookmark) }  fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: \$includeBookmark) }"
    }

    /**
     * bookmarks is nullable, so a response with a null bookmarks field still yields a Data
     * instance.
     */
    data class Data(
        val bookmarks: Bookmarks?,
    ) : d1_2.a_2
    
    data class Bookmarks(
        val totalCount: Int,
        val items: List<Item>,
    )

    /**
     * The three fragment fields are nullable, one per concrete type spread in the items selection,
     * and __typename comes with every item.
     */
    data class Item(
        val __typename: String,
        val movieCoverFragment: MovieCoverFragment?,
        val seriesCoverFragment: SeriesCoverFragment?,
        val compilationCoverFragment: CompilationCoverFragment?,
    )
}
