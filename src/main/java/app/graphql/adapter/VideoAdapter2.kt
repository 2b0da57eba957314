/*
 * Converts the OnClip selection of PlaybackController, whose only field is a nullable video parsed
 * by IdOnlyAdapter5, between JSON and OnClip.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController.OnClip
import app.graphql.query.PlaybackController.Video
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object VideoAdapter2 : Adapter<OnClip> {
  private val RESPONSE_NAMES = listOf("video")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnClip {
    var video: Video? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This obj call has no true flag, so the video object is not buffered before
        // IdOnlyAdapter5 reads it; a null or missing video leaves OnClip.video null.
        0 -> video = Adapters.nullable(Adapters.obj(IdOnlyAdapter5))
          .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return OnClip(
      video = video
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnClip) {
    writer.name("video")
    Adapters.nullable(Adapters.obj(IdOnlyAdapter5))
      .toJson(writer, customScalarAdapters, value.video)
  }
}
