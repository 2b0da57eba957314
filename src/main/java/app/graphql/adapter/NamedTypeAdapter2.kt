/*
 * Maps a next-episode genre's name and type, both optional strings. Neither is checked after the
 * loop, and toJson emits "name" then "type" whether or not they are null.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object NamedTypeAdapter2 : a_2<GetNextEpisodeQuery.Genre> {
   private val responseNames = listOf("name", "type")

   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetNextEpisodeQuery.Genre {
      var name: String? = null
      var type: String? = null

      // The case numbers follow responseNames: 0 is name and 1 is type. Reordering the list
      // without changing the cases would swap the two values.
      while (true) {
         when (reader.b2(responseNames)) {
            0 -> name = b_2.i.fromJson(reader, customScalarAdapters)
            1 -> type = b_2.i.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      return GetNextEpisodeQuery.Genre(
         name = name,
         type = type
      )
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetNextEpisodeQuery.Genre) {
      writer.G("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.G("type")
      b_2.i.toJson(writer, customScalarAdapters, value.type)
   }
}
