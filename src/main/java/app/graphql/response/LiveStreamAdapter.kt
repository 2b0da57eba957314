/*
 * Converts the livestream part of ChannelFragment between JSON and Livestream. Reading takes two
 * passes over one object: the three named fields come first, then the whole object is read again
 * through ChannelAdapter for the nested fragment. Writing emits the named fields and lets
 * ChannelAdapter add its own fields to the same open object.
 */
package app.graphql.response

import app.graphql.response.ChannelFragment.Livestream

import app.adapters.EnumValueEighteenAdapter
import app.adapters.LivestreamTypeAdapter
import app.graphql.LiveStreamGroup
import app.graphql.LivestreamType
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import tb.JsonReader
import tb.JsonWriter
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable

object LiveStreamAdapter : Adapter<Livestream> {
  /**
   * selectName returns an index into this list, and the when branches match on that index, so the
   * order here must stay in step with them.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "type",
    "liveStreamGroups")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Livestream {
    var __typename: String? = null
    var type: LivestreamType? = null
    var liveStreamGroups: List<LiveStreamGroup?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        1 -> type = LivestreamTypeAdapter.nullable().fromJson(reader, customScalarAdapters)

        2 -> liveStreamGroups =
          EnumValueEighteenAdapter.nullable().list().nullable().fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // The fragment is read from the same object, so the reader goes back to its start
    reader.rewind()
    val livestreamFragment = ChannelAdapter.fromJson(reader, customScalarAdapters)

    // Only __typename is required, and its absence ends in missingField; type and liveStreamGroups
    // stay null if they never appear.
    return Livestream(
        __typename = __typename ?: missingField(reader, "__typename"),
        type = type,
        liveStreamGroups = liveStreamGroups,
        _livestreamFragment = livestreamFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Livestream
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("type")
    LivestreamTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)

    writer.name("liveStreamGroups")
    EnumValueEighteenAdapter.nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.liveStreamGroups)
    // No name is written before this call, so the fragment's fields join the object above rather
    // than being nested under a key.
    ChannelAdapter.toJson(writer, customScalarAdapters, value._livestreamFragment)
  }
}
