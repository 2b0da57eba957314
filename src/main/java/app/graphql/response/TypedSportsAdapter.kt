/*
 * Converts a ChannelTeaserFragment.TeaserImage by handling __typename here and passing the same
 * JSON object to AssetImageFragmentAdapter for the _assetImageFragment value. Parsing is done in
 * two passes, with a rewind between them. Serialisation writes __typename and then lets the image
 * adapter add its fields to the object the caller already opened.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors.missingField
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter2

public object TypedSportsAdapter : Adapter<ChannelTeaserFragment.TeaserImage> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  public override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelTeaserFragment.TeaserImage {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding allows AssetImageFragmentAdapter to read the object from its first field, not from
    // where the __typename loop stopped.
    reader.rewind()
    val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    // A null typename here means the field never matched index 0, and missingField is called.
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return ChannelTeaserFragment.TeaserImage(
      __typename = typename,
      _assetImageFragment = assetImageFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ChannelTeaserFragment.TeaserImage,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
  }
}
