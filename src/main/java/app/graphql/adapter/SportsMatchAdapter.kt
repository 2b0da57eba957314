/*
 * Reads an Asset from the sports-match highlights query in two steps. It first collects
 * __typename, id and title. Then, only if n_2.c accepts the type name against "SportsMatch", it
 * calls ExtrasAdapter on the same reader to fill onSportsMatch. id and title are required and are
 * checked after that optional step. toJson writes the three shared fields and appends the
 * sports-match fields only when they are present.
 */
package app.graphql.adapter

import app.graphql.query.GetSportsMatchHighlightsQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object SportsMatchAdapter : a_2<GetSportsMatchHighlightsQuery.Asset> {
   /**
    * Positions 0 to 2 in this list match the case numbers in fromJson.
    */
   private val responseNames = listOf("__typename", "id", "title")

   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetSportsMatchHighlightsQuery.Asset {
      var typename: String? = null
      var id: String? = null
      var title: String? = null
      var onSportsMatch: GetSportsMatchHighlightsQuery.OnSportsMatch? = null

      while (true) {
         when (reader.b2(responseNames)) {
            0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
            1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
            2 -> title = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // The branch below cannot run without a type name, so a missing one is reported at once with
      // a message.
      val typename_ = typename ?: throw IllegalStateException("__typename was not found")

      if (n_2.c(
            n_2.h("SportsMatch"),
            customScalarAdapters.c,
            typename_,
            customScalarAdapters.d,
            null
         )
      ) {
         // reader.z() runs just before ExtrasAdapter reads. For any other type name, onSportsMatch
         // stays null.
         reader.z()
         onSportsMatch = ExtrasAdapter.fromJson(reader, customScalarAdapters)
      }
      // These checks run after the type-specific read. A missing id or title is therefore reported
      // only after ExtrasAdapter, if it was chosen, has finished.
      if (id == null) {
         pb.f_2.a(reader, "id")
         // the assertion above always throws for the missing field
         throw IllegalStateException()
      }
      if (title == null) {
         pb.f_2.a(reader, "title")
         throw IllegalStateException()
      }
      return GetSportsMatchHighlightsQuery.Asset(
         __typename = typename_,
         id = id,
         title = title,
         onSportsMatch = onSportsMatch
      )
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetSportsMatchHighlightsQuery.Asset) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      writer.G("id")
      b_2.a.toJson(writer, customScalarAdapters, value.id)
      writer.G("title")
      b_2.a.toJson(writer, customScalarAdapters, value.title)
      if (value.onSportsMatch != null) {
         ExtrasAdapter.toJson(writer, customScalarAdapters, value.onSportsMatch)
      }
   }
}
