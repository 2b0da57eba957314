/*
 * Defines a GraphQL query that fetches one block by id together with its first itemsCount assets,
 * where each asset is requested as a series, movie or compilation fragment. Callers pass the
 * query's text and variables, and CollectionBlockAdapter.d() turns the response into the nested
 * GridBlockData → GridBlockContent → GridAsset types declared here. Equality, hashing and toString
 * all depend on the two constructor values only, so two queries for the same block and count are
 * interchangeable.
 */
package app.blocks

import app.graphql.adapters2.BlockCountsWriter
import app.graphql.adapters2.CollectionBlockAdapter
import app.graphql.response.CompilationFragment
import app.graphql.response.MovieFragment2
import app.graphql.response.SeriesFragment
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * blockId and itemsCount fill the $blockId and $itemsCount variables declared in the query text;
 * both are non-null there, matching the non-null Kotlin types.
 */
class GridBlockQuery(val blockId: String, val itemsCount: Int) : j1_2<GridBlockQuery.GridBlockData> {
    // Operation id
    override fun a(): String = "12e3b3ccda5c79f2b1eb5eef4f0a2e0512f3d7eb59abc47a5681b3ed1dffaa2f"
    override fun adapter(): a_2<GridBlockData> = CollectionBlockAdapter.d()
    // Query document
    override fun b(): String = GridBlockDocument.queryText()
    /**
     * Checks identity first, then type, then each variable in turn; any mismatch ends the check
     * with false.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is GridBlockQuery -> false
        blockId != other.blockId -> false
        itemsCount != other.itemsCount -> false
        else -> true
    }

    /**
     * Combines the two values the same way equals compares them, so equal queries hash alike, e.g.
     * blockId "x" (hash 120) and itemsCount 10 give 120 * 31 + 10 = 3730; large hashes wrap on Int
     * overflow.
     */
    override fun hashCode(): Int {
        return blockId.hashCode() * 31 + itemsCount.hashCode()
    }

    /**
     * Must stay equal to the operation name written after "query" in queryText.
     */
    override fun name(): String = "GridBlock"
    /**
     * The query passes itself to BlockCountsWriter, which reads blockId and itemsCount from it to
     * write the variables.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) = BlockCountsWriter.writeBlockCounts(writer, this, customScalarAdapters, withDefaultValues)
    override fun toString(): String {
        return "GridBlockQuery(blockId=$blockId, itemsCount=$itemsCount)"
    }

    companion object GridBlockDocument {
        /**
         * Each \$ is escaped so Kotlin keeps the variable names literally instead of interpolating
         * them. Fragment definitions follow the operation, and every fragment spread in the
         * operation or inside another fragment must have a definition here for the document to
         * validate.
         */
        fun queryText(): String =
            "query GridBlock(\$blockId: String!, \$itemsCount: Int!) { block(id: \$blockId) { id assets(first: \$itemsCount) { __typename ..._SeriesFragment ..._MovieFragment ..._CompilationFragment } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment _GenreFragment on Genre { id name type }  fragment _VideoFragment on Video { id duration quality type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _SeriesFragment on Series { __typename id title description brands { __typename ...BrandFragment } numberOfSeasons markings copyrights path productPlacement languages { name } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _CompilationFragment on Compilation { __typename id title description brands { __typename ...BrandFragment } numberOfItems markings path productPlacement accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } features }"
    }

    /**
     * The three fragment fields are nullable because a spread on Series, Movie or Compilation adds
     * fields only for objects of that type, so typename tells which one applies.
     */
    data class GridAsset(
        val typename: String,
        val seriesFragment: SeriesFragment?,
        val movieFragment: MovieFragment2?,
        val compilationFragment: CompilationFragment?
    ) {
        /**
         * Uses "Asset" and the underscored fragment names from the GraphQL document rather than
         * the Kotlin names.
         */
        override fun toString(): String =
            "Asset(__typename=$typename, _seriesFragment=$seriesFragment, _movieFragment=$movieFragment, _compilationFragment=$compilationFragment)"
    }

    /**
     * Matches the block selection: the id plus the assets list fetched with first: $itemsCount.
     */
    data class GridBlockContent(
        val id: String,
        val assets: List<GridAsset>
    ) {
        override fun toString(): String = "Block(id=$id, assets=$assets)"
    }

    /**
     * block is nullable, so a response without a block for the requested id still produces a
     * GridBlockData.
     */
    data class GridBlockData(val block: GridBlockContent?) : d1_2.a_2 {
        override fun toString(): String = "Data(block=$block)"
    }
}
