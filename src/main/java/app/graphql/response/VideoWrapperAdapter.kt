/*
 * Converts ResumePosition.OnClip to and from JSON, where the only field, video, is an optional
 * object read and written by IdRefAdapter. A missing video key yields null without any error, and
 * toJson emits the video name unconditionally, letting the nullable wrapper write the value or
 * null.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter2

object VideoWrapperAdapter : Adapter<ResumePosition.OnClip> {
   private val RESPONSE_NAMES = listOf("video")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumePosition.OnClip {
      var video: ResumePosition.ClipVideo? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> video = Adapters.nullable(Adapters.obj(IdRefAdapter)).fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      return ResumePosition.OnClip(
         video = video
      )
   }

   override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ResumePosition.OnClip) {
      writer.name("video")
      Adapters.nullable(Adapters.obj(IdRefAdapter)).toJson(writer, customScalarAdapters, value.video)
   }
}
