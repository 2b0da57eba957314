/*
 * Reads and writes a genre of GetSeriesQuery: its name and its type, both through the same
 * adapter. fromJson stores index 0 as name and 1 as type until another index ends the loop. A
 * field that never appears stays null.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object NameTypeAdapter6 : a_2<GetSeriesQuery.Genre1> {
   /**
    * Each name's position is the index matched in fromJson, so the order must stay name, type.
    */
   private val responseNames = listOf("name", "type")
   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetSeriesQuery.Genre1 {
      var name: String? = null
      var type: String? = null
      loop@ while (true) {
         when (reader.b2(responseNames)) {
            0 -> name = b_2.i.fromJson(reader, customScalarAdapters)
            1 -> type = b_2.i.fromJson(reader, customScalarAdapters)
            else -> break@loop
         }
      }
      return GetSeriesQuery.Genre1(
         name = name,
         type = type
      )
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetSeriesQuery.Genre1) {
      writer.G("name")
      b_2.i.toJson(writer, customScalarAdapters, value.name)
      writer.G("type")
      b_2.i.toJson(writer, customScalarAdapters, value.type)
   }
}
