/*
 * Reads and writes ResumePosition.OnCompilationItem, a wrapper whose single nullable video field
 * is an object handled by IdAdapter. fromJson leaves video null when the key is missing instead of
 * reporting an error, and toJson always writes the video name, passing null through the nullable
 * adapter when there is no video.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter2

object VideoHolderAdapter : Adapter<ResumePosition.OnCompilationItem> {
   private val RESPONSE_NAMES = listOf("video")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumePosition.OnCompilationItem {
      var video: ResumePosition.CompilationItemVideo? = null
      while (true) {
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> video = Adapters.nullable(Adapters.obj(IdAdapter)).fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      return ResumePosition.OnCompilationItem(
         video = video
      )
   }

   override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ResumePosition.OnCompilationItem) {
      writer.name("video")
      Adapters.nullable(Adapters.obj(IdAdapter)).toJson(writer, customScalarAdapters, value.video)
   }
}
