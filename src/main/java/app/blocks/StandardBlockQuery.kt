/*
 * Defines a GraphQL query that fetches one block by id, its headline, and up to a caller-chosen
 * number of assets, each asset carrying series, movie or compilation details. The query text, the
 * variable writer and the response adapter work together: BlockIdCountWriter writes blockId and
 * itemsCount as the query variables, and BlockWithItemsAdapter reads the response into Data. The
 * nested Data, Block and Asset classes mirror the selection set. Equality comes from the data
 * class over the two variables, so two queries with the same blockId and itemsCount compare equal.
 */
package app.blocks

import app.graphql.adapters2.BlockIdCountWriter
import app.graphql.adapters2.BlockWithItemsAdapter
import app.graphql.response.CompilationFragment
import app.graphql.response.MovieFragment2
import app.graphql.response.SeriesFragment
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query2
import json.JsonWriter2

/**
 * itemsCount is passed as the first argument of assets, so it caps how many assets are requested,
 * for example 10 asks for at most ten; blockId fills the required String! variable.
 */
data class StandardBlockQuery(val blockId: String, val itemsCount: Int) : Query2<StandardBlockQuery.Data> {
    override fun name(): String {
        return "StandardBlock"
    }

    override fun document(): String {
        return Document.source()
    }

    /**
     * Returns a fixed identifier for this operation, kept next to the query text that document()
     * returns.
     */
    override fun operationId(): String {
        return "96b50e515c43b61729943ba9ee872a1086925ac13a248731d06354145ed03876"
    }

    /**
     * Delegates to BlockIdCountWriter with this instance, so the variable names and their order in
     * the JSON come from that writer; withDefaultValues is passed through unchanged.
     */
    override fun serializeVariables(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        BlockIdCountWriter.writeFields(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): Adapter<Data> {
        // Wraps BlockWithItemsAdapter with Adapters.obj, giving the Adapter<Data> used to parse
        // the response.
        return Adapters.obj(BlockWithItemsAdapter, false)
    }

    companion object Document {
        fun source(): String {
          // Every asset requests __typename and id, then spreads three type-specific fragments;
          // all fragments referenced directly or indirectly are defined in this same string, for
          // example _MovieFragment uses _ExtraFragment through trailer, which in turn uses
          // AssetParentFragment and _GenreFragment.
          return "query StandardBlock(\$blockId: String!, \$itemsCount: Int!) { block(id: \$blockId) { id headline assets(first: \$itemsCount) { __typename id ..._SeriesFragment ..._MovieFragment ..._CompilationFragment } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment _GenreFragment on Genre { id name type }  fragment _VideoFragment on Video { id duration quality type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _SeriesFragment on Series { __typename id title description brands { __typename ...BrandFragment } numberOfSeasons markings copyrights path productPlacement languages { name } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _CompilationFragment on Compilation { __typename id title description brands { __typename ...BrandFragment } numberOfItems markings path productPlacement accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } features }"
        }
    }

    /**
     * block is nullable, so callers must handle a response whose block is absent.
     */
    data class Data(val block: Block?) : Operation.Data

    /**
     * headline may be null while id is not, matching the selection in the query.
     */
    data class Block(val id: String, val headline: String?, val assets: List<Asset>)

    /**
     * The three fragment fields are nullable because each spread in the query applies only to
     * assets of its own type, such as Series, Movie or Compilation; __typename shows which type an
     * asset has.
     */
    data class Asset(val __typename: String, val id: String, val _seriesFragment: SeriesFragment?, val _movieFragment: MovieFragment2?, val _compilationFragment: CompilationFragment?)
}
