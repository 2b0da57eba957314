/*
 * Describes the RadioChannelBlock GraphQL query. id and itemsCount fill $id and $itemsCount
 * through CollectionWriter, and BlockAdapter, wrapped by b_2.d, parses the response into Data,
 * Block, Asset, OnBrand and AudioStream. Only Brand entries get extra fields: isRadio, their audio
 * stream URLs and BrandFragment.
 */
package app.blocks

import app.graphql.adapters2.BlockAdapter
import app.graphql.adapters2.CollectionWriter
import app.graphql.response.BrandFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class RadioChannelBlockQuery(
  val id: String,
  val itemsCount: Int
) : j1_2<RadioChannelBlockQuery.Data> {
  // Operation id (hash of the query document)
  override fun a(): String = "243510ee15772944d19c7c37d0f6866a76508e6a66d33ec1485f7f0597725ebf"

  override fun adapter(): a_2<Data> = b_2.d(BlockAdapter)

  // Query document
  override fun b(): String = OPERATION_DOCUMENT

  override fun name(): String = "RadioChannelBlock"

  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean
  ) {
    CollectionWriter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  data class Data(
    val block: Block?
  ) : d1_2.a_2

  /**
   * Fields under "... on Brand". The BrandFragment spread becomes a non-null property, while
   * isRadio and audioStreams (a nullable list of nullable items) may be absent.
   */
  data class OnBrand(
    val __typename: String,
    val isRadio: Boolean?,
    val audioStreams: List<AudioStream?>?,
    val brandFragment: BrandFragment
  )

  data class AudioStream(
    val url: String?
  )

  companion object {
    /**
     * Only two fragments are defined, BrandFragment and _AccentColorFragment, because the latter
     * is spread inside BrandFragment's logo.
     */
    val OPERATION_DOCUMENT: String
      get() = "query RadioChannelBlock(${'$'}id: String!, ${'$'}itemsCount: Int!) { block(id: ${'$'}id) { headline assets(first: ${'$'}itemsCount) { __typename ... on Brand { __typename isRadio audioStreams { url } ...BrandFragment } } } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }"
  }

  data class Asset(
    val __typename: String,
    val onBrand: OnBrand?
  )

  data class Block(
    val headline: String?,
    val assets: List<Asset?>
  )
}
