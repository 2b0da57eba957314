/*
 * Reads and writes the optional name of an audio language for GetSeriesQuery. A missing name is
 * left null, and toJson always writes the "name" key, even when its value is null.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object NameAdapter3 : a_2<GetSeriesQuery.AudioLanguage> {
   private val responseNames = listOf("name")

   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetSeriesQuery.AudioLanguage {
      var name: String? = null

      while (true) {
         when (reader.b2(responseNames)) {
            // Case 0 matches the only entry in responseNames. Any other result ends the loop.
            0 -> name = b_2.i.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return GetSeriesQuery.AudioLanguage(
         name = name
      )
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetSeriesQuery.AudioLanguage) {
      writer.G("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
   }
}
