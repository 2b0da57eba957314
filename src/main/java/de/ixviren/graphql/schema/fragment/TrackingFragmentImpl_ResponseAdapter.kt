/*
 * Converts TrackingFragment to and from JSON field by field. fromJson fills one local per field
 * name until the reader yields an index outside the known range, then builds the data class.
 * toJson writes the five names in a fixed order, each followed by its value.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TrackingFragmentImpl_ResponseAdapter {

  object TrackingFragment : a_2<de.ixviren.graphql.schema.fragment.TrackingFragment> {
    /**
     * Order matters: a name's position in this list is the branch number that fromJson matches on.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "agofCode",
      "externalAssetId",
      "brand",
      "genres",
      "url"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): de.ixviren.graphql.schema.fragment.TrackingFragment {
      // Fields absent from the input keep these null start values.
      var _agofCode: String? = null
      var _externalAssetId: String? = null
      var _brand: String? = null
      var _genres: List<String?>? = null
      var _url: String? = null
      while (true) {
        // A repeated name overwrites the earlier value, and any index other than 0 to 4 ends the
        // loop.
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> _agofCode = b_2.i.fromJson(reader, customScalarAdapters)
          1 -> _externalAssetId = b_2.i.fromJson(reader, customScalarAdapters)
          2 -> _brand = b_2.i.fromJson(reader, customScalarAdapters)
          3 -> _genres = b_2.b(b_2.a(b_2.i)).fromJson(reader, customScalarAdapters)
          4 -> _url = b_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return de.ixviren.graphql.schema.fragment.TrackingFragment(
        agofCode = _agofCode,
        externalAssetId = _externalAssetId,
        brand = _brand,
        genres = _genres,
        url = _url
      )
    }

    /**
     * Writes each name even when its value is null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: de.ixviren.graphql.schema.fragment.TrackingFragment) {
      writer.G("agofCode")
      b_2.i.toJson(writer, customScalarAdapters, value.agofCode)
      writer.G("externalAssetId")
      b_2.i.toJson(writer, customScalarAdapters, value.externalAssetId)
      writer.G("brand")
      b_2.i.toJson(writer, customScalarAdapters, value.brand)
      writer.G("genres")
      b_2.b(b_2.a(b_2.i)).toJson(writer, customScalarAdapters, value.genres)
      writer.G("url")
      b_2.i.toJson(writer, customScalarAdapters, value.url)
    }
  }
}
