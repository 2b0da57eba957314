/*
 * Describes one GraphQL query that looks up a page by its path and returns its covers, paged by
 * offset and first. The query text in the companion object branches on the page's type. A channel
 * page yields one asset list, a genre page yields blocks that each hold an asset list, and every
 * asset carries one of four cover fragments. PagingVariablesAdapter writes out the six constructor
 * values, and PageAdapter3 turns the response into the nested classes defined here. The three
 * Boolean flags only switch optional fields on or off through @include directives.
 */
package app.graphql.query

import app.graphql.adapter.PageAdapter3
import app.graphql.adapter.PagingVariablesAdapter
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * Each constructor value maps to the query variable of the same name. All six are declared
 * non-null in the query text, so every one must be supplied, and offset and first are applied to
 * every assets field the query selects.
 */
class PathPageQuery(
  val path: String,
  val offset: Int,
  val first: Int,
  val includeWatchNext: Boolean,
  val includeBookmark: Boolean,
  val includeResumePosition: Boolean,
) : j1_2<PathPageQuery.Data> {
  // Operation id
  override fun a(): String = "961b0ead5b3d9927f059841c13549426c2d5b6fbbf074cfda52195bdd3fb48d6"

  /**
   * Parsing of the response is left to PageAdapter3; the classes below only hold what it produces.
   */
  override fun adapter(): a_2<Data> = b_2.d(PageAdapter3, false)

  // Query document
  override fun b(): String = queryString()

  /**
   * Compares all six variables, so two instances built from the same arguments are equal whatever
   * their identity, while any change to offset, path or a flag makes them differ.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PathPageQuery) return false

    if (this.path != other.path) return false
    if (this.offset != other.offset) return false
    if (this.first != other.first) return false
    if (this.includeWatchNext != other.includeWatchNext) return false
    if (this.includeBookmark != other.includeBookmark) return false
    if (this.includeResumePosition != other.includeResumePosition) return false

    return true
  }

  /**
   * Folds the same six values as equals with a multiply-by-31 chain in Int arithmetic, which wraps
   * on overflow. Offset is multiplied by 31 four more times, so raising it by 1 shifts the result
   * by 31^4 = 923521 before wrapping. Int hashes are the value itself, and Boolean hashes are 1231
   * for true and 1237 for false.
   */
  override fun hashCode(): Int {
    var result = path.hashCode()
    result = 31 * result + offset.hashCode()
    result = 31 * result + first.hashCode()
    result = 31 * result + includeWatchNext.hashCode()
    result = 31 * result + includeBookmark.hashCode()
    result = 31 * result + includeResumePosition.hashCode()
    return result
  }

  /**
   * Matches the operation name declared at the start of queryString.
   */
  override fun name(): String = "PathPageQuery"

  /**
   * Passes the whole query object so the adapter can read all six properties; withDefaultValues
   * and customScalarAdapters are forwarded unchanged.
   */
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) = PagingVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Lists all six variables, which tells apart two requests that differ only in paging or flags.
   */
  override fun toString(): String = "PathPageQuery(path=$path, offset=$offset, first=$first, includeWatchNext=$includeWatchNext, includeBookmark=$includeBookmark, includeResumePosition=$includeResumePosition)"

  /**
   * Root of the result; page is nullable, so callers must check it before reaching onChannelPage
   * or onGenrePage.
   */
  class Data(
    val page: Page?,
  ) : d1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      return this.page == other.page
    }

    override fun hashCode(): Int {
      // A null page hashes to 0, so two empty results hash alike.
      return page?.hashCode() ?: 0
    }

    override fun toString(): String = "Data(page=$page)"
  }

  /**
   * __typename holds the concrete page type. onChannelPage and onGenrePage correspond to the two
   * inline fragments in the query, and only the branch whose type condition matches __typename
   * applies there, so a page of any other type leaves both null.
   */
  class Page(
    val __typename: String,
    val onChannelPage: OnChannelPage?,
    val onGenrePage: OnGenrePage?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Page) return false

      if (this.__typename != other.__typename) return false
      if (this.onChannelPage != other.onChannelPage) return false
      if (this.onGenrePage != other.onGenrePage) return false

      return true
    }

    /**
     * Null branches add 0, so a page with both branches null hashes to 31 * 31 = 961 times the
     * hash of __typename.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onChannelPage?.hashCode() ?: 0)
      result = 31 * result + (onGenrePage?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Page(__typename=$__typename, onChannelPage=$onChannelPage, onGenrePage=$onGenrePage)"
  }

  /**
   * Assets of a channel page, paged directly by offset and first; entries are nullable, so each
   * must be checked before use.
   */
  class OnChannelPage(
    val assets: List<Asset?>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnChannelPage) return false

      return this.assets == other.assets
    }

    override fun hashCode(): Int {
      return assets.hashCode()
    }

    override fun toString(): String = "OnChannelPage(assets=$assets)"
  }

  /**
   * Blocks of a genre page; entries may be null, and the block list itself is not paged, only each
   * block's assets.
   */
  class OnGenrePage(
    val blocks: List<Block?>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnGenrePage) return false

      return this.blocks == other.blocks
    }

    override fun hashCode(): Int {
      return blocks.hashCode()
    }

    override fun toString(): String = "OnGenrePage(blocks=$blocks)"
  }

  /**
   * The same offset and first reach every block, so with offset 20 and first 10 each block's
   * assets field receives the pair (20, 10) on its own, not a slice of one shared window.
   */
  class Block(
    val assets: List<Asset1?>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Block) return false

      return this.assets == other.assets
    }

    override fun hashCode(): Int {
      return assets.hashCode()
    }

    override fun toString(): String = "Block(assets=$assets)"
  }

  /**
   * One item from a channel page's asset list. The query spreads four cover fragments, each on a
   * different type (Movie, Series, Episode, Compilation), so __typename decides which of the four
   * fields can be filled and the rest stay null.
   */
  class Asset(
    val __typename: String,
    val movieCoverFragment: MovieCoverFragment?,
    val seriesCoverFragment: SeriesCoverFragment?,
    val episodeCoverFragment: EpisodeCoverFragment?,
    val compilationCoverFragment: CompilationCoverFragment?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Asset) return false

      if (this.__typename != other.__typename) return false
      if (this.movieCoverFragment != other.movieCoverFragment) return false
      if (this.seriesCoverFragment != other.seriesCoverFragment) return false
      if (this.episodeCoverFragment != other.episodeCoverFragment) return false
      if (this.compilationCoverFragment != other.compilationCoverFragment) return false

      return true
    }

    /**
     * Absent fragments add 0, so two items of the same type with equal fragments hash alike.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (movieCoverFragment?.hashCode() ?: 0)
      result = 31 * result + (seriesCoverFragment?.hashCode() ?: 0)
      result = 31 * result + (episodeCoverFragment?.hashCode() ?: 0)
      result = 31 * result + (compilationCoverFragment?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Asset(__typename=$__typename, movieCoverFragment=$movieCoverFragment, seriesCoverFragment=$seriesCoverFragment, episodeCoverFragment=$episodeCoverFragment, compilationCoverFragment=$compilationCoverFragment)"
  }

  /**
   * Same shape as Asset, but used for assets read from a genre page's blocks. Because equals
   * checks the class, an Asset and an Asset1 with identical fields are never equal.
   */
  class Asset1(
    val __typename: String,
    val movieCoverFragment: MovieCoverFragment?,
    val seriesCoverFragment: SeriesCoverFragment?,
    val episodeCoverFragment: EpisodeCoverFragment?,
    val compilationCoverFragment: CompilationCoverFragment?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Asset1) return false

      if (this.__typename != other.__typename) return false
      if (this.movieCoverFragment != other.movieCoverFragment) return false
      if (this.seriesCoverFragment != other.seriesCoverFragment) return false
      if (this.episodeCoverFragment != other.episodeCoverFragment) return false
      if (this.compilationCoverFragment != other.compilationCoverFragment) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (movieCoverFragment?.hashCode() ?: 0)
      result = 31 * result + (seriesCoverFragment?.hashCode() ?: 0)
      result = 31 * result + (episodeCoverFragment?.hashCode() ?: 0)
      result = 31 * result + (compilationCoverFragment?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Asset1(__typename=$__typename, movieCoverFragment=$movieCoverFragment, seriesCoverFragment=$seriesCoverFragment, episodeCoverFragment=$episodeCoverFragment, compilationCoverFragment=$compilationCoverFragment)"
  }

  companion object {
    fun queryString(): String = "query PathPageQuery(\$path: String!, \$offset: Int!, \$first: Int!, \$includeWatchNext: Boolean!, \$includeBookmark: Boolean!, \$includeResumePosition: Boolean!) { page(path: \$path) { __typename ... on ChannelPage { assets(offset: \$offset, first: \$first) { __typename ...MovieCoverFragment ...SeriesCoverFragment ...EpisodeCoverFragment ...CompilationCoverFragment } } ... on GenrePage { blocks { assets(offset: \$offset, first: \$first) { __typename ...MovieCoverFragment ...SeriesCoverFragment ...EpisodeCoverFragment ...CompilationCoverFragment } } } } }${"  "}fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }${"  "}fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }${"  "}fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: ${"$"}includeBookmark) }${"  "}fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: ${"$"}includeWatchNext) { asset { __typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: ${"$"}includeBookmark) }${"  "}fragment EpisodeCoverFragment on Episode { id title number endsAt markings description resumePosition @include(if: ${"$"}includeResumePosition) { position } season { number } video { id duration quality licenses { startDate endDate type } markers { type end start source } } series { id images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) url type } brands { id title logo { url } logoOpacity path } title tagline description genres { name } licenseTypes path } ageRating { __typename ...AgeRatingFragment } genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement }${"  "}fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: ${"$"}includeBookmark) }"
  }
}
