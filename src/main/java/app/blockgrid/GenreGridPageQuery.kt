/*
 * Defines one GraphQL query that loads a page by path and, for a genre page, the assets of each
 * grid block on it. Each asset carries movie, series or compilation fields. The three constructor
 * properties are the query's variables, and PagingVariablesAdapter writes them out. The response
 * is read through the adapter from PageAdapter.d into the nested Data, Page, OnGenrePage, Block,
 * OnGrid and Asset classes, which follow the nesting of the selection in queryText.
 */
package app.blockgrid

import app.content.adapters.PageAdapter
import app.content.adapters.PagingVariablesAdapter
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import app.graphql.response.CompilationFragment
import app.graphql.response.MovieFragment2
import app.graphql.response.SeriesFragment
import tb.g_2

/**
 * As a data class, two instances with the same path, offset and first are equal and share a hash
 * code. Offset and first go to every grid on the page at once: with offset 20 and first 10, each
 * Grid block's assets selection is called with first: 10, offset: 20.
 */
data class GenreGridPageQuery(
	val path: String,
	val offset: Int,
	val first: Int,
) : j1_2<GenreGridPageQuery.Data> {
	// Operation document
	override fun b(): String = Companion.queryText

	/**
	 * Returns the operation name exactly as it is written after "query" in queryText.
	 */
	override fun name(): String = "GenreGridPageQuery"

	// Operation id
	override fun a(): String = "19495e71ff6ac0891b931c3dfaf5dbbf96c7dec6bd12f54bcbdd9d19f807054a"

	/**
	 * Response parsing is handed to PageAdapter rather than defined in this class.
	 */
	override fun adapter(): a_2<GenreGridPageQuery.Data> = PageAdapter.d()

	/**
	 * Passes this query as the source of the variable values, and passes withDefaultValues through
	 * unchanged.
	 */
	override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
		PagingVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
	}

	/**
	 * Root of the response; page is nullable, so callers must handle a response that has no page.
	 */
	data class Data(
		val page: Page?,
	) : d1_2.a_2

	/**
	 * __typename names the concrete page type, and onGenrePage holds the fields of the "... on
	 * GenrePage" selection; it is nullable because not every page type matches that selection.
	 */
	data class Page(
		val __typename: String,
		val path: String?,
		val onGenrePage: OnGenrePage?,
	)

	/**
	 * The elements are nullable, so a null entry can appear among the blocks.
	 */
	data class OnGenrePage(
		val blocks: List<Block?>,
	)

	/**
	 * id comes from the selection shared by all blocks, while onGrid holds the fields that are
	 * selected only on Grid.
	 */
	data class Block(
		val __typename: String,
		val id: String,
		val onGrid: OnGrid?,
	)

	/**
	 * assets holds the window limited by the query's first and offset, and its elements are
	 * nullable.
	 */
	data class OnGrid(
		val isPersonalized: Boolean?,
		val assets: List<Asset?>,
	)

	/**
	 * Each fragment property matches one spread in the assets selection, and __typename tells
	 * which concrete type was returned.
	 */
	data class Asset(
		val __typename: String,
		val _movieFragment: MovieFragment2?,
		val _seriesFragment: SeriesFragment?,
		val _compilationFragment: CompilationFragment?,
	)

	companion object {
		/**
		 * Holds the operation text followed by every fragment it spreads, directly or through
		 * other fragments, so the whole document is one string. Each variable's dollar sign is
		 * escaped as \$ so that Kotlin does not treat $path, $offset and $first as string
		 * templates.
		 */
		val queryText: String =
			"query GenreGridPageQuery(\$path: String!, \$offset: Int!, \$first: Int!) { page(path: \$path) { __typename path ... on GenrePage { blocks { __typename id ... on Grid { isPersonalized assets(first: \$first, offset: \$offset) { __typename ..._MovieFragment ..._SeriesFragment ..._CompilationFragment } } } } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment _VideoFragment on Video { id duration quality type }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment _GenreFragment on Genre { id name type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _SeriesFragment on Series { __typename id title description brands { __typename ...BrandFragment } numberOfSeasons markings copyrights path productPlacement languages { name } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } }  fragment _CompilationFragment on Compilation { __typename id title description brands { __typename ...BrandFragment } numberOfItems markings path productPlacement accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } features }"
	}
}
