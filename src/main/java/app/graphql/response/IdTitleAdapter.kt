/*
 * Maps a JSON object with id and title strings to SportsMatchFragment.Sport and back. fromJson
 * collects both fields in any order through selectName indices, then reports each one that never
 * appeared before building the value; toJson writes id then title into an object the caller has
 * already opened.
 */
package app.graphql.response

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.json.JsonReader
import app.json.JsonWriter2

object IdTitleAdapter : Adapter<SportsMatchFragment.Sport> {
   private val RESPONSE_NAMES = listOf("id", "title")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SportsMatchFragment.Sport {
      var id: String? = null
      var title: String? = null
      while (true) {
         // Index 0 is id and 1 is title, matching the order in RESPONSE_NAMES; any other result
         // ends the loop.
         when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> title = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      if (id == null) {
         FieldErrors.missingField(reader, "id")
      }
      if (title == null) {
         FieldErrors.missingField(reader, "title")
      }
      return SportsMatchFragment.Sport(
         id = id,
         title = title
      )
   }

   override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: SportsMatchFragment.Sport) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("title")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.title)
   }
}
