/*
 * Describes the LiveBlock GraphQL operation, which asks for a block's headline and its first
 * assets and, for assets that are EPG entries, the livestream's brand and first program entries.
 * The three constructor values are the query variables: serializeVariables hands this instance to
 * ItemCountsWriter, and adapter supplies BlockRefAdapter to turn the response into the nested
 * Data, Block, Asset, OnEpgEntry, Livestream, Brand and Epg objects. Every class here compares and
 * hashes field by field, so two instances with equal contents are interchangeable as keys.
 */
package app.blocks

import app.graphql.adapters2.BlockRefAdapter
import app.graphql.adapters2.ItemCountsWriter
import app.graphql.response.ChannelFragment
import app.graphql.response.EpgEntryFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * id feeds $id, itemsCount caps assets(first:) and programCount caps epg(first:) for each
 * livestream, so raising either count enlarges the response.
 */
class LiveBlockQuery(
  val id: String,
  val itemsCount: Int,
  val programCount: Int
) : j1_2<LiveBlockQuery.Data> {

  companion object {
    // GraphQL document of this operation, including all used fragments
    val document: String
      get() =
        "query LiveBlock(\$id: String!, \$itemsCount: Int!, \$programCount: Int!) { block(id: \$id) { headline assets(first: \$itemsCount) { __typename ... on EpgEntry { livestream { brand { __typename ...ChannelFragment } epg(first: \$programCount) { __typename ...EpgEntryFragment } } } } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment _LivestreamFragment on Livestream { id title quality agofCode title logo { __typename url ..._AccentColorFragment } }  fragment ChannelFragment on Brand { id brandCode title livestreams { __typename ..._LivestreamFragment type liveStreamGroups } logo { __typename url ..._AccentColorFragment } markings path }  fragment _AssetImageFragment on Image { type url }  fragment GenreV2Fragment on GenreV2 { type names { type text } }  fragment EpgEntryFragment on EpgEntry { __typename id title secondaryTitle startDate endDate images { __typename ..._AssetImageFragment } epgGenres: genres { __typename ...GenreV2Fragment } }"
  }

  /**
   * Returns a fixed constant that does not depend on the constructor values, so it is the same for
   * every instance.
   */
  override fun a(): String = "711ab58cd879a9ad9bad263cc78e849c2f17af039dc9ad0d034c6c2c75fecf9b"

  /**
   * Returns the same text as the companion's document property.
   */
  override fun b(): String = document

  override fun name(): String = "LiveBlock"

  /**
   * Passing this lets ItemCountsWriter read id, itemsCount and programCount; write failures
   * surface as IOException.
   */
  @Throws(IOException::class)
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean
  ) = ItemCountsWriter.writeFields(writer, this, customScalarAdapters, withDefaultValues)

  /**
   * Response parsing is delegated to BlockRefAdapter, passed to b_2.d together with false.
   */
  override fun adapter(): a_2<Data> = b_2.d(BlockRefAdapter, false)

  /**
   * Two queries are equal when all three variables match, whichever instance was built.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is LiveBlockQuery) return false
    if (id != other.id) return false
    if (itemsCount != other.itemsCount) return false
    if (programCount != other.programCount) return false
    return true
  }

  /**
   * Combines the three fields with factor 31; with id hash h, itemsCount 5 and programCount 3 the
   * result is 961h + 158, wrapping silently on Int overflow.
   */
  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + itemsCount.hashCode()
    result = 31 * result + programCount.hashCode()
    return result
  }

  override fun toString(): String =
      "LiveBlockQuery(id=$id, itemsCount=$itemsCount, programCount=$programCount)"

  /**
   * Root of the parsed response; block is null when the server returns no block for the id.
   */
  class Data(
    val block: Block?
  ) : d1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (block != other.block) return false
      return true
    }

    /**
     * A null block hashes to 0, matching equals, which treats two null blocks as equal.
     */
    override fun hashCode(): Int = block?.hashCode() ?: 0

    override fun toString(): String = "Data(block=$block)"
  }

  /**
   * assets is non-null and compares as an ordered list, so the same items in another order make
   * the blocks unequal.
   */
  class Block(
    val headline: String?,
    val assets: List<Asset>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Block) return false
      if (headline != other.headline) return false
      if (assets != other.assets) return false
      return true
    }

    override fun hashCode(): Int {
      var result = headline?.hashCode() ?: 0
      result = 31 * result + assets.hashCode()
      return result
    }

    override fun toString(): String = "Block(headline=$headline, assets=$assets)"
  }

  /**
   * __typename holds the concrete asset type; onEpgEntry mirrors the "... on EpgEntry" selection
   * and is nullable.
   */
  class Asset(
    val __typename: String,
    val onEpgEntry: OnEpgEntry?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Asset) return false
      if (__typename != other.__typename) return false
      if (onEpgEntry != other.onEpgEntry) return false
      return true
    }

    /**
     * A null onEpgEntry contributes 0, so assets differing only by typename still hash
     * differently.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + (onEpgEntry?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String = "Asset(__typename=$__typename, onEpgEntry=$onEpgEntry)"
  }

  class OnEpgEntry(
    val livestream: Livestream?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is OnEpgEntry) return false
      if (livestream != other.livestream) return false
      return true
    }

    override fun hashCode(): Int = livestream?.hashCode() ?: 0

    override fun toString(): String = "OnEpgEntry(livestream=$livestream)"
  }

  /**
   * epg holds at most programCount entries per the query; brand is nullable while epg is not.
   */
  class Livestream(
    val brand: Brand?,
    val epg: List<Epg>
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Livestream) return false
      if (brand != other.brand) return false
      if (epg != other.epg) return false
      return true
    }

    override fun hashCode(): Int {
      var result = brand?.hashCode() ?: 0
      result = 31 * result + epg.hashCode()
      return result
    }

    override fun toString(): String = "Livestream(brand=$brand, epg=$epg)"
  }

  /**
   * Equality and hashing defer to ChannelFragment's own equals and hashCode for the channel data.
   */
  class Brand(
    val __typename: String,
    val channelFragment: ChannelFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Brand) return false
      if (__typename != other.__typename) return false
      if (channelFragment != other.channelFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + channelFragment.hashCode()
      return result
    }

    override fun toString(): String = "Brand(__typename=$__typename, channelFragment=$channelFragment)"
  }

  /**
   * Same shape as Brand, but wrapping one program entry; comparison defers to EpgEntryFragment's
   * equals.
   */
  class Epg(
    val __typename: String,
    val epgEntryFragment: EpgEntryFragment
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Epg) return false
      if (__typename != other.__typename) return false
      if (epgEntryFragment != other.epgEntryFragment) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + epgEntryFragment.hashCode()
      return result
    }

    override fun toString(): String = "Epg(__typename=$__typename, epgEntryFragment=$epgEntryFragment)"
  }
}
