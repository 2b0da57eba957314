/*
 * Reads and writes an episode image whose fields come from a spread asset-image fragment. fromJson
 * first picks up __typename, then rewinds and passes the same object to AssetImageFragmentAdapter.
 * The two results are combined into EpisodeFragment.Image. toJson writes __typename and then lets
 * the fragment adapter write its own fields.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

internal object ImageAssetAdapter : Adapter<EpisodeFragment.Image> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeFragment.Image {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(ImageAssetAdapter.RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the spread fragment.
    reader.rewind()
    val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    // __typename is checked only after the fragment has been read.
    if (__typename == null) {
      Assertions.missingField(reader, "__typename")
    }
    return EpisodeFragment.Image(
      __typename, assetImageFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: EpisodeFragment.Image
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields are written into the same JSON object as __typename, not nested under
    // a key.
    AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
