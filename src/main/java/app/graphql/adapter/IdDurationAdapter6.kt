/*
 * Maps a video id and an optional duration in a GraphQL response to a VideoWithDurationAlt and
 * back. It reads the two fields in any order and writes id first; the caller opens and closes the
 * enclosing object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.graphql.query.PlaybackController.VideoWithDurationAlt

object IdDurationAdapter6 : Adapter<VideoWithDurationAlt> {

    private val RESPONSE_NAMES = listOf("id", "duration")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VideoWithDurationAlt {
      var id: String? = null
      var duration: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          // duration goes through the nullable adapter, so a JSON null and an absent field both
          // leave it null without error.
          1 -> duration = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only id is required; missingField raises an error when it is absent.
      if (id == null) {
        missingField(reader, "id")
      }
      return VideoWithDurationAlt(
        id = id,
        duration = duration
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: VideoWithDurationAlt) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("duration")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.duration)
    }
  }
