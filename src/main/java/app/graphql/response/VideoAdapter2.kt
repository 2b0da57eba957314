/*
 * Reads and writes the sports-match case of a resume position, whose only field is an optional
 * video. The video object is delegated to IdFieldAdapter in both directions. Because the field is
 * nullable, there is no required-field check.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

internal object VideoAdapter2 : Adapter<ResumePosition.OnSportsMatch> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumePosition.OnSportsMatch {
    var video: ResumePosition.SportsMatchVideo? = null
    while (true) {
      when (reader.selectName(VideoAdapter2.RESPONSE_NAMES)) {
        // This call does not pass the buffering flag that ClipAdapter uses for its nested objects.
        0 -> video = Adapters.nullable(Adapters.obj(IdFieldAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key is missing, video stays null and the object is still built.
    return ResumePosition.OnSportsMatch(
          video = video
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ResumePosition.OnSportsMatch
  ) {
    writer.name("video")
    Adapters.nullable(Adapters.obj(IdFieldAdapter)).toJson(writer, customScalarAdapters, value.video)
  }

  private val RESPONSE_NAMES: List<String> = listOf("video")
}
