/*
 * Describes a parameterised GraphQL query that loads one block by id and, when that block is a
 * featured lane, its headline and as many assets as the first argument set from itemCount allows.
 * name, operationId and document identify the operation and supply its text. serializeVariables
 * hands id and itemCount to IdCountWriter, and adapter supplies BlockWrapperAdapter4 to turn the
 * response into the nested Data, Block, OnFeaturedLane and Asset classes. The nullable fields in
 * those classes follow the query's type conditions: each part applies only to the concrete type it
 * selects.
 */
package app.blocks

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query2
import apollo.api.obj
import app.graphql.adapters2.BlockWrapperAdapter4
import app.graphql.adapters2.IdCountWriter
import app.graphql.response.CompilationFragment
import app.graphql.response.MovieFragment2
import app.graphql.response.SeriesFragment
import java.io.IOException
import json.JsonWriter2

/**
 * Instances are immutable value objects, so two queries with the same id and itemCount compare
 * equal. id fills $id, and itemCount fills $itemCount, which queryDocument passes as the first
 * argument of assets; for example, itemCount 10 sends first: 10.
 */
data class FeaturedBlockQuery(
    val id: String,
    val itemCount: Int,
) : Query2<FeaturedBlockQuery.Data> {
    /**
     * Must match the operation name declared in queryDocument, which is FeaturedBlock.
     */
    override fun name(): String = "FeaturedBlock"

    /**
     * A fixed identifier that stays the same for every id and itemCount, since only the variables
     * differ between requests.
     */
    override fun operationId(): String =
        "1e828c7bc33b1c7fd6884265d6f80a3acf0ae760f71257d308cb2ec2efbc9876"

    /**
     * Returns the companion's text, so every instance sends the same query text whatever its
     * variables.
     */
    override fun document(): String = queryDocument

    // Wraps the root data adapter as an object adapter.
    override fun adapter(): Adapter<Data> = BlockWrapperAdapter4.obj()

    /**
     * Writing to the JsonWriter2 can fail, hence the IOException. The whole query is passed to
     * IdCountWriter, so both variable values come from this object's id and itemCount.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: JsonWriter2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) = IdCountWriter.writeFields(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val block: Block?,
    ): Operation.Data

    /**
     * __typename holds the block's concrete type. onFeaturedLane carries the fields of the "... on
     * FeaturedLane" selection and is null for any other block type.
     */
    data class Block(
        val __typename: String,
        val onFeaturedLane: OnFeaturedLane?,
    )

    /**
     * assets admits null elements, so code reading the list must handle missing entries.
     */
    data class OnFeaturedLane(
        val headline: String?,
        val assets: List<Asset?>,
    )

    /**
     * The three fragment fields match _SeriesFragment, _MovieFragment and _CompilationFragment in
     * the query. Each is nullable because it applies only when __typename is that fragment's type;
     * __typename and id are selected for every asset.
     */
    data class Asset(
        val __typename: String,
        val id: String,
        val _seriesFragment: SeriesFragment?,
        val _movieFragment: MovieFragment2?,
        val _compilationFragment: CompilationFragment?
    )

    /**
     * The getter returns a string literal, so all instances share the same text. The \$ escapes
     * keep $id and $itemCount as GraphQL variables instead of Kotlin string templates.
     */
    companion object {
        // Full query text including all referenced fragments.
        val queryDocument: String
            get() = "query FeaturedBlock(\$id: String!, \$itemCount: Int!) { block(id: \$id) { __typename ... on FeaturedLane { headline assets(first: \$itemCount) { __typename id ..._SeriesFragment ..._MovieFragment ..._CompilationFragment } } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment _GenreFragment on Genre { id name type }  fragment _VideoFragment on Video { id duration quality type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _SeriesFragment on Series { __typename id title description brands { __typename ...BrandFragment } numberOfSeasons markings copyrights path productPlacement languages { name } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _CompilationFragment on Compilation { __typename id title description brands { __typename ...BrandFragment } numberOfItems markings path productPlacement accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } features }"
    }
}
