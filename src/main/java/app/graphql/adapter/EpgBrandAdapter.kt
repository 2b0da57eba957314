/*
 * Reads and writes a Brand for GetEpgEventsQuery. fromJson takes __typename from the reader and
 * then hands the same reader to EpgEventBrandFragmentImpl_ResponseAdapter's fragment adapter,
 * storing both results together. toJson writes the type name first and then lets the fragment
 * adapter add its own fields.
 */
package app.graphql.adapter

import app.graphql.query.GetEpgEventsQuery
import de.ixviren.graphql.schema.fragment.EpgEventBrandFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object EpgBrandAdapter : a_2<GetEpgEventsQuery.Brand> {
   private val responseNames = listOf("__typename")

   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetEpgEventsQuery.Brand {
      var typename: String? = null

      while (true) {
         when (reader.b2(responseNames)) {
            0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }

      // reader.z() is called before the fragment is parsed. The fragment is parsed even when
      // typename is null, because the check below runs only after that parse.
      reader.z()
      val fragment = EpgEventBrandFragmentImpl_ResponseAdapter.EpgEventBrandFragment.fromJson(reader, customScalarAdapters)
      // __typename is required, so a Brand is never built without it.
      if (typename == null) {
         pb.f_2.a(reader, "__typename")
         // the assertion above always throws for the missing field
         throw IllegalStateException()
      }
      return GetEpgEventsQuery.Brand(
         __typename = typename,
         epgEventBrandFragment = fragment
      )
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetEpgEventsQuery.Brand) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      EpgEventBrandFragmentImpl_ResponseAdapter.EpgEventBrandFragment.toJson(writer, customScalarAdapters, value.epgEventBrandFragment)
   }
}
