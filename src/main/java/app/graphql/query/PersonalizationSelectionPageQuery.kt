/*
 * Describes a GraphQL query that loads a page by path and, when that page is a
 * PersonalizationSelectionPage, reads its sports selection lanes, their selectable sports, a
 * background image and an art logo. PathVariablesAdapter writes the two constructor values as
 * variables, and the adapter from ListPageHolderAdapter.d() parses the response into Data. The
 * nested classes follow the query's nesting: Data, Page, OnPersonalizationSelectionPage, Block,
 * OnSportsSelectionLane, Asset, OnSelectableSport. Each "On…" property comes from an inline
 * fragment, so it is null when the returned __typename is some other type. Every class compares
 * and hashes by the same fields, so a new field has to be added to equals, hashCode and toString
 * together.
 */
package app.graphql.query

import app.graphql.adapter.ListPageHolderAdapter
import app.graphql.adapter.PathVariablesAdapter
import java.io.IOException
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * Two instances are equal only when both path and includeSelectedAssets match, so the same path
 * with a different flag counts as a different query.
 */
class PersonalizationSelectionPageQuery(
  val path: String,
  val includeSelectedAssets: Boolean,
) : j1_2<PersonalizationSelectionPageQuery.Data> {
  /**
   * Returns one fixed constant that ignores path and includeSelectedAssets, so every instance
   * gives the same value.
   */
  override fun a(): String =
      "8429a94e99e6e77f68433daa9d7257186cebe5105c9f8ef73f12a80469797dae"

  /**
   * Every instance returns the same query text; the per-instance values go through
   * serializeVariables instead.
   */
  override fun b(): String = Companion.document()

  override fun name(): String = "PersonalizationSelectionPageQuery"

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    // Passes this instance and withDefaultValues straight through; an IOException from the writer
    // is not caught here and reaches the caller.
    PathVariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Each call returns whatever ListPageHolderAdapter.d() builds, and the query keeps no reference
   * to it.
   */
  override fun adapter(): a_2<Data> = ListPageHolderAdapter.d()

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if(other !is PersonalizationSelectionPageQuery) {
        return false
    }
    if (this.path != other.path) {
      return false
    }
    if (this.includeSelectedAssets != other.includeSelectedAssets) {
      return false
    }

      return true
  }

  /**
   * With path "a" and the flag true, this gives 97 * 31 + 1231 = 4238, because Boolean.hashCode()
   * is 1231 for true and 1237 for false.
   */
  override fun hashCode(): Int {
      var result = path.hashCode()
      result = result * 31 + includeSelectedAssets.hashCode()
      return result
  }

  override fun toString(): String = "PersonalizationSelectionPageQuery(path=$path, includeSelectedAssets=$includeSelectedAssets)"

  /**
   * page is null when the response has no page for the path, and in that case hashCode returns 0.
   */
  class Data(val page: Page?) : d1_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if(other !is Data) {
          return false
      }
      if (this.page != other.page) {
        return false
      }

        return true
    }

    override fun hashCode(): Int = page?.hashCode() ?: 0

    override fun toString(): String = "Data(page=$page)"
  }

  /**
   * __typename is always set, while onPersonalizationSelectionPage holds data only for a
   * PersonalizationSelectionPage.
   */
  class Page(
    val __typename: String,
    val onPersonalizationSelectionPage: OnPersonalizationSelectionPage?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if(other !is Page) {
          return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.onPersonalizationSelectionPage != other.onPersonalizationSelectionPage) {
        return false
      }

        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + (onPersonalizationSelectionPage?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Page(__typename=$__typename, onPersonalizationSelectionPage=$onPersonalizationSelectionPage)"
  }

  /**
   * This path is read from the response and is a separate value from the query's path variable.
   */
  class OnPersonalizationSelectionPage(
    val id: String,
    val title: String?,
    val path: String?,
    val blocks: List<Block>,
    val backgroundImage: BackgroundImage?,
    val artLogo: ArtLogo?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if(other !is OnPersonalizationSelectionPage) {
          return false
      }
      if (this.id != other.id) {
        return false
      }
      if (this.title != other.title) {
        return false
      }
      if (this.path != other.path) {
        return false
      }
      // List equality compares elements in order, so the same blocks in a different order are not
      // equal.
      if (this.blocks != other.blocks) {
        return false
      }
      if (this.backgroundImage != other.backgroundImage) {
        return false
      }
      if (this.artLogo != other.artLogo) {
        return false
      }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (path?.hashCode() ?: 0)
        // The list hash also depends on order, which keeps it consistent with the blocks check in
        // equals.
        result = result * 31 + blocks.hashCode()
        result = result * 31 + (backgroundImage?.hashCode() ?: 0)
        result = result * 31 + (artLogo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "OnPersonalizationSelectionPage(id=$id, title=$title, path=$path, blocks=$blocks, backgroundImage=$backgroundImage, artLogo=$artLogo)"
  }

  /**
   * A block of any type other than SportsSelectionLane stays in the list with
   * onSportsSelectionLane null, so callers have to skip those entries themselves.
   */
  class Block(
    val __typename: String,
    val onSportsSelectionLane: OnSportsSelectionLane?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if(other !is Block) {
          return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.onSportsSelectionLane != other.onSportsSelectionLane) {
        return false
      }

        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + (onSportsSelectionLane?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Block(__typename=$__typename, onSportsSelectionLane=$onSportsSelectionLane)"
  }

  /**
   * maxSelectionCount is passed through as received; nothing here checks that it is positive or
   * compares it with assets.size.
   */
  class OnSportsSelectionLane(
    val id: String,
    val headline: String?,
    val maxSelectionCount: Int?,
    val infoTitle: String?,
    val infoDescription: String?,
    val assets: List<Asset>,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if(other !is OnSportsSelectionLane) {
          return false
      }
      if (this.id != other.id) {
        return false
      }
      if (this.headline != other.headline) {
        return false
      }
      if (this.maxSelectionCount != other.maxSelectionCount) {
        return false
      }
      if (this.infoTitle != other.infoTitle) {
        return false
      }
      if (this.infoDescription != other.infoDescription) {
        return false
      }
      if (this.assets != other.assets) {
        return false
      }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + (headline?.hashCode() ?: 0)
        result = result * 31 + (maxSelectionCount?.hashCode() ?: 0)
        result = result * 31 + (infoTitle?.hashCode() ?: 0)
        result = result * 31 + (infoDescription?.hashCode() ?: 0)
        result = result * 31 + assets.hashCode()
        return result
    }

    override fun toString(): String = "OnSportsSelectionLane(id=$id, headline=$headline, maxSelectionCount=$maxSelectionCount, infoTitle=$infoTitle, infoDescription=$infoDescription, assets=$assets)"
  }

  /**
   * Like Block, an asset of a type other than SelectableSport stays in the list, with
   * onSelectableSport null.
   */
  class Asset(
    val __typename: String,
    val onSelectableSport: OnSelectableSport?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if(other !is Asset) {
          return false
      }
      if (this.__typename != other.__typename) {
        return false
      }
      if (this.onSelectableSport != other.onSelectableSport) {
        return false
      }

        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = result * 31 + (onSelectableSport?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "Asset(__typename=$__typename, onSelectableSport=$onSelectableSport)"
  }

  /**
   * When includeSelectedAssets is false, selected is always null.
   */
  class OnSelectableSport(
    val id: String,
    val title: String,
    // Only requested when includeSelectedAssets is set.
    val selected: Boolean?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if(other !is OnSelectableSport) {
          return false
      }
      if (this.id != other.id) {
        return false
      }
      if (this.title != other.title) {
        return false
      }
      // A null selected counts as equal only to another null, so the same sport loaded with and
      // without the flag is not equal.
      if (this.selected != other.selected) {
        return false
      }

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (selected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "OnSelectableSport(id=$id, title=$title, selected=$selected)"
  }

  /**
   * Filled from the image field requested with type BACKGROUND under the alias backgroundImage.
   */
  class BackgroundImage(
    val accentColor: String,
    val url: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if(other !is BackgroundImage) {
          return false
      }
      if (this.accentColor != other.accentColor) {
        return false
      }
      if (this.url != other.url) {
        return false
      }

        return true
    }

    override fun hashCode(): Int {
        var result = accentColor.hashCode()
        result = result * 31 + url.hashCode()
        return result
    }

    override fun toString(): String = "BackgroundImage(accentColor=$accentColor, url=$url)"
  }

  /**
   * Filled from the image field requested with type ART_LOGO; only url is requested, so no
   * accentColor is available.
   */
  class ArtLogo(
    val url: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if(other !is ArtLogo) {
          return false
      }
      if (this.url != other.url) {
        return false
      }

        return true
    }

    override fun hashCode(): Int = url.hashCode()

    override fun toString(): String = "ArtLogo(url=$url)"
  }

  companion object {
    /**
     * image is requested twice with different type arguments, so each copy needs its own alias;
     * GraphQL rejects two fields with the same response name and different arguments. The field
     * names used here have to match the Kotlin classes above and whatever the adapter expects.
     */
    fun document(): String = "query PersonalizationSelectionPageQuery(\$path: String!, \$includeSelectedAssets: Boolean!) { page(path: \$path) { __typename ... on PersonalizationSelectionPage { id title path blocks { __typename ... on SportsSelectionLane { id headline maxSelectionCount infoTitle infoDescription assets { __typename ... on SelectableSport { id title selected @include(if: \$includeSelectedAssets) } } } } backgroundImage: image(type: BACKGROUND) { accentColor url } artLogo: image(type: ART_LOGO) { url } } } }"
  }
}
