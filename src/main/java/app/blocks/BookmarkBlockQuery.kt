/*
 * Describes a GraphQL query that fetches one block by id with its headline and a limited list of
 * assets, each carrying fragment data for series, movies or compilations. The query class holds
 * the two variables, hands itself to BlockWriter for serialization and supplies BlockAdapter2 to
 * parse the response into BookmarkData, which nests BookmarkBlock and then a list of
 * BookmarkAsset. The hash from a(), the text from b() and name() all describe the document in
 * QueryString, so editing the query text means keeping the other two consistent with it. Every
 * class compares and hashes over all of its constructor properties.
 */
package app.blocks

import app.graphql.adapters2.BlockAdapter2
import app.graphql.adapters2.BlockWriter
import app.graphql.response.CompilationFragment
import app.graphql.response.MovieFragment2
import app.graphql.response.SeriesFragment
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query
import apollo.api.obj
import tb.JsonWriter

/**
 * blockId feeds $blockId and itemsCount feeds $itemsCount; both are declared non-null in the
 * document (String!, Int!), matching the non-null Kotlin types.
 */
public class BookmarkBlockQuery(
  public val blockId: String,
  public val itemsCount: Int,
) : Query<BookmarkBlockQuery.BookmarkData> {
  // Hash identifying this operation's document
  public override fun a(): String =
      "4f310f4810c35c70b16976e94567334b06115bccb3d08586d74be66138f9b30b"

  // Full query document
  public override fun b(): String = QueryString.document()

  /**
   * Must stay identical to the operation name declared in the document, BookmarkBlock.
   */
  public override fun name(): String = "BookmarkBlock"

  /**
   * Passes this query, the writer, the adapters and the default-value flag to BlockWriter.toJson;
   * the variable names it writes must be blockId and itemsCount for the server to bind them to the
   * document.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
    BlockWriter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps BlockAdapter2 to read the response object into BookmarkData; its field handling
   * must follow the selection set in the document.
   */
  public override fun adapter(): Adapter<BookmarkData> = BlockAdapter2.obj()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BookmarkBlockQuery) return false
    val that = other
    if (this.blockId != that.blockId) return false
    if (this.itemsCount != that.itemsCount) return false
    return true
  }

  /**
   * Combines both fields with the multiplier 31, e.g. a blockId hashing to 7 and itemsCount 20
   * give 7 * 31 + 20 = 237; large values wrap around in Int arithmetic.
   */
  public override fun hashCode(): Int {
    var result = blockId.hashCode()
    result = ((result * 31)) + (itemsCount.hashCode())
    return result
  }

  public override fun toString(): String =
      "BookmarkBlockQuery(blockId=$blockId, itemsCount=$itemsCount)"

  /**
   * block is nullable, so a response without a block still yields a BookmarkData and callers check
   * block before use.
   */
  public class BookmarkData(
    public val block: BookmarkBlock?,
  ) : Operation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BookmarkData) return false
      val that = other
      if (this.block != that.block) return false
      return true
    }

    /**
     * Kotlin's hashCode on a nullable value returns 0 for null, so two instances with a null block
     * hash alike, consistent with equals.
     */
    public override fun hashCode(): Int = block.hashCode()

    public override fun toString(): String = "Data(block=$block)"
  }

  /**
   * assets is the list requested with first: $itemsCount in the document; headline is the only
   * nullable property.
   */
  public class BookmarkBlock(
    public val id: String,
    public val headline: String?,
    public val assets: List<BookmarkAsset>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BookmarkBlock) return false
      val that = other
      if (this.id != that.id) return false
      if (this.headline != that.headline) return false
      if (this.assets != that.assets) return false
      return true
    }

    /**
     * A null headline contributes 0, e.g. id hashing to 1, headline null and assets hashing to 2
     * give (1 * 31 + 0) * 31 + 2 = 963.
     */
    public override fun hashCode(): Int {
      var result = id.hashCode()
      result = ((result * 31)) + (headline?.hashCode()?:0)
      result = ((result * 31)) + (assets.hashCode())
      return result
    }

    public override fun toString(): String =
        "Block(id=$id, headline=$headline, assets=$assets)"
  }

  /**
   * One entry of the assets selection; __typename names the concrete type, and each fragment
   * property is nullable because its fragment in the document applies only to Series, Movie or
   * Compilation respectively.
   */
  public class BookmarkAsset(
    public val __typename: String,
    public val id: String,
    public val _seriesFragment: SeriesFragment?,
    public val _movieFragment: MovieFragment2?,
    public val _compilationFragment: CompilationFragment?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BookmarkAsset) return false
      val that = other
      if (this.__typename != that.__typename) return false
      if (this.id != that.id) return false
      if (this._seriesFragment != that._seriesFragment) return false
      if (this._movieFragment != that._movieFragment) return false
      if (this._compilationFragment != that._compilationFragment) return false
      return true
    }

    /**
     * Folds the five properties in declaration order, each null fragment adding 0 before the next
     * multiplication by 31.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = ((result * 31)) + (id.hashCode())
      result = ((result * 31)) + (_seriesFragment?.hashCode()?:0)
      result = ((result * 31)) + (_movieFragment?.hashCode()?:0)
      result = ((result * 31)) + (_compilationFragment?.hashCode()?:0)
      return result
    }

    public override fun toString(): String =
        "Asset(__typename=$__typename, id=$id, _seriesFragment=$_seriesFragment, _movieFragment=$_movieFragment, _compilationFragment=$_compilationFragment)"
  }

  /**
   * Holds the query followed by every fragment it spreads, directly or through other fragments
   * such as _ExtraFragment and AgeRatingFragment; ${'$'} yields a literal dollar sign for variable
   * references inside the raw string.
   */
  public companion object QueryString {
    public fun document(): String = """query BookmarkBlock(${'$'}blockId: String!, ${'$'}itemsCount: Int!) { block(id: ${'$'}blockId) { id headline assets(first: ${'$'}itemsCount) { __typename id ..._SeriesFragment ..._MovieFragment ..._CompilationFragment } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment _GenreFragment on Genre { id name type }  fragment _VideoFragment on Video { id duration quality type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _SeriesFragment on Series { __typename id title description brands { __typename ...BrandFragment } numberOfSeasons markings copyrights path productPlacement languages { name } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _CompilationFragment on Compilation { __typename id title description brands { __typename ...BrandFragment } numberOfItems markings path productPlacement accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } features }"""
  }
}
