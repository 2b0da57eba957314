/*
 * Describes a GraphQL query that loads one block by id and, when that block is a SolreTraLane, its
 * assets as Teaser or PageTeaser entries with teaser fragment data. The query class carries the
 * single id variable, hands itself to ItemIdWriter for serialization and supplies BlockListAdapter
 * to build SolreTraData. The result nests SolreTraData, then BlockOnSolreTraLane, then
 * SolreTraLane with a list of SolreTraAsset, each holding an OnTeaser or OnPageTeaser wrapper
 * around its fragment. Every class compares and hashes over all of its constructor properties.
 */
package app.blocks

import app.graphql.adapters2.BlockListAdapter
import app.graphql.adapters2.ItemIdWriter
import app.graphql.response.PageTeaserFragment
import app.graphql.response.PageTeaserFragment2
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query
import apollo.api.obj
import tb.JsonWriter

/**
 * id is the only variable and is sent as $id, declared String! in the document.
 */
public class SolreTraBlockQuery(
  public val id: String,
) : Query<SolreTraBlockQuery.SolreTraData> {
  // Hash identifying this operation's document
  public override fun a(): String = "a6a348c5a36de480242353fc6e709499ea42485d8ab8c40dc6735a7c6e30c702"

  // Full query document
  public override fun b(): String = QueryString.document()

  /**
   * Must equal the operation name in the document, SolreTraBlock.
   */
  public override fun name(): String = "SolreTraBlock"

  /**
   * Passes the writer, this query and the flags to ItemIdWriter.writeId; the variable it writes
   * must be named id so the server binds it to $id.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean): Unit {
    ItemIdWriter.writeId(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * obj() wraps BlockListAdapter to parse the response object; the adapter must follow the nesting
   * of block, the inline fragments and assets in the document.
   */
  public override fun adapter(): Adapter<SolreTraData> = BlockListAdapter.obj()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SolreTraBlockQuery) return false
    val that = other
    if (this.id != that.id) return false
    return true
  }

  /**
   * Only id takes part, matching equals, so queries for the same block hash alike.
   */
  public override fun hashCode(): Int = id.hashCode()

  public override fun toString(): String = "SolreTraBlockQuery(id=$id)"

  /**
   * block may be null; through Kotlin's nullable hashCode a null block hashes to 0.
   */
  public class SolreTraData(
    public val block: BlockOnSolreTraLane?,
  ) : Operation.Data {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SolreTraData) return false
      val that = other
      if (this.block != that.block) return false
      return true
    }

    public override fun hashCode(): Int = block.hashCode()

    public override fun toString(): String = "Data(block=$block)"
  }

  /**
   * onSolreTraLane mirrors the inline fragment on SolreTraLane and is nullable because that
   * fragment applies to only one concrete block type.
   */
  public class BlockOnSolreTraLane(
    public val __typename: String,
    public val onSolreTraLane: SolreTraLane?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BlockOnSolreTraLane) return false
      val that = other
      if (this.__typename != that.__typename) return false
      if (this.onSolreTraLane != that.onSolreTraLane) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = ((result * 31)) + (onSolreTraLane?.hashCode()?:0)
      return result
    }

    public override fun toString(): String =
        "Block(__typename=$__typename, onSolreTraLane=$onSolreTraLane)"
  }

  /**
   * assets is requested without a count argument, so the list holds whatever the lane returns.
   */
  public class SolreTraLane(
    public val assets: List<SolreTraAsset>,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SolreTraLane) return false
      val that = other
      if (this.assets != that.assets) return false
      return true
    }

    public override fun hashCode(): Int = assets.hashCode()

    public override fun toString(): String = "OnSolreTraLane(assets=$assets)"
  }

  /**
   * __typename tells which concrete asset type arrived; onTeaser pairs with the inline fragment on
   * Teaser and onPageTeaser with the one on PageTeaser, so an asset of any other type matches
   * neither condition in the document.
   */
  public class SolreTraAsset(
    public val __typename: String,
    public val onTeaser: OnTeaser?,
    public val onPageTeaser: OnPageTeaser?,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SolreTraAsset) return false
      val that = other
      if (this.__typename != that.__typename) return false
      if (this.onTeaser != that.onTeaser) return false
      if (this.onPageTeaser != that.onPageTeaser) return false
      return true
    }

    /**
     * Example: __typename hashing to 3, onTeaser null and onPageTeaser hashing to 5 give (3 * 31 +
     * 0) * 31 + 5 = 2888.
     */
    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = ((result * 31)) + (onTeaser?.hashCode()?:0)
      result = ((result * 31)) + (onPageTeaser?.hashCode()?:0)
      return result
    }

    public override fun toString(): String =
        "Asset(__typename=$__typename, onTeaser=$onTeaser, onPageTeaser=$onPageTeaser)"
  }

  /**
   * The fragment property is non-null here; nullability is expressed one level up by
   * SolreTraAsset.onTeaser, and the value holds the fields selected by the
   * PageTeaserOnTeaserFragment spread.
   */
  public class OnTeaser(
    public val __typename: String,
    public val pageTeaserOnTeaserFragment: PageTeaserFragment,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnTeaser) return false
      val that = other
      if (this.__typename != that.__typename) return false
      if (this.pageTeaserOnTeaserFragment != that.pageTeaserOnTeaserFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = ((result * 31)) + (pageTeaserOnTeaserFragment.hashCode())
      return result
    }

    public override fun toString(): String =
        "OnTeaser(__typename=$__typename, pageTeaserOnTeaserFragment=$pageTeaserOnTeaserFragment)"
  }

  /**
   * Counterpart for PageTeaser, holding the fields selected by the PageTeaserFragment spread as a
   * PageTeaserFragment2 object.
   */
  public class OnPageTeaser(
    public val __typename: String,
    public val pageTeaserFragment: PageTeaserFragment2,
  ) {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnPageTeaser) return false
      val that = other
      if (this.__typename != that.__typename) return false
      if (this.pageTeaserFragment != that.pageTeaserFragment) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = ((result * 31)) + (pageTeaserFragment.hashCode())
      return result
    }

    public override fun toString(): String =
        "OnPageTeaser(__typename=$__typename, pageTeaserFragment=$pageTeaserFragment)"
  }

  /**
   * Holds the query followed by each fragment it uses, including those nested inside the teaser
   * fragments; both teaser fragments select the same aliased fields (teaserColors,
   * teaserStartDate, teaserEndDate, teaserImages, teaserBrands) on different types.
   */
  public companion object QueryString {
    public fun document(): String = """query SolreTraBlock(${'$'}id: String!) { block(id: ${'$'}id) { __typename ... on SolreTraLane { assets { __typename ... on Teaser { __typename ...PageTeaserOnTeaserFragment } ... on PageTeaser { __typename ...PageTeaserFragment } } } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment _AssetImageFragment on Image { type url }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment PageTeaserOnTeaserFragment on Teaser { __typename id title path pathText description information teaserColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } teaserStartDate: startDate teaserEndDate: endDate teaserImages: images { __typename ..._AssetImageFragment } teaserBrands: brands { __typename ...BrandFragment markings } }  fragment PageTeaserFragment on PageTeaser { __typename id title path pathText description information teaserColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } teaserStartDate: startDate teaserEndDate: endDate teaserImages: images { __typename ..._AssetImageFragment } teaserBrands: brands { __typename ...BrandFragment markings } }"""
  }
}
