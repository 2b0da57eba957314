/*
 * Maps a JSON image object into EpgEntryFragment.Image, pairing its __typename with an asset-image
 * fragment, and writes such an Image back out. The same AssetImageFragmentAdapter parses and
 * writes the fragment, so both directions share its field layout.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter

object MovieItemAdapter : Adapter<EpgEntryFragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf(
          "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpgEntryFragment.Image {
    var __typename: String? = null

    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename goes to missingField with the reader; the fragment has already been
    // built from the rewound reader before that check runs.
    return EpgEntryFragment.Image(
      __typename = __typename ?: missingField(reader, "__typename"),
      _assetImageFragment = assetImageFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: EpgEntryFragment.Image) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
  }
}
