/*
 * Reads and writes TrackingFragment field by field. fromJson loops on p1 over RESPONSE_NAMES,
 * routes indexes 0 to 4 into nullable locals, and stops on anything else. toJson writes all five
 * names in list order. Four fields go through d_2.i, while genres wraps d_2.i in d_2.a and then
 * d_2.b to fit its list type.
 */
package de.renmezo.pluggable.graphql.fragments.fragment

import I4.b_2
import I4.d_2
import I4.z_2

import M4.f_2
import M4.g_2

object TrackingFragmentImpl_ResponseAdapter {
  object TrackingFragment : b_2<de.renmezo.pluggable.graphql.fragments.fragment.TrackingFragment> {
    /**
     * Each name's position in this list is the index fromJson matches, so the order must stay in
     * step with the when branches.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "agofCode",
        "externalAssetId",
        "brand",
        "genres",
        "url"
    )

    override fun fromJson(reader: f_2, customScalarAdapters: z_2): de.renmezo.pluggable.graphql.fragments.fragment.TrackingFragment {
      var agofCode : String? = null
      var externalAssetId : String? = null
      var brand : String? = null
      var genres : List<String?>? = null
      var url : String? = null
      while (true) {
        when (reader.p1(RESPONSE_NAMES)) {
          0 -> agofCode = d_2.i.fromJson(reader, customScalarAdapters)
          1 -> externalAssetId = d_2.i.fromJson(reader, customScalarAdapters)
          2 -> brand = d_2.i.fromJson(reader, customScalarAdapters)
          3 -> genres = d_2.b(d_2.a(d_2.i)).fromJson(reader, customScalarAdapters)
          4 -> url = d_2.i.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // There is no !! here, so any field absent from the input stays null.
      return de.renmezo.pluggable.graphql.fragments.fragment.TrackingFragment(
        agofCode = agofCode,
        externalAssetId = externalAssetId,
        brand = brand,
        genres = genres,
        url = url
      )
    }

    /**
     * Every name is written even when its value is null.
     */
    override fun toJson(writer: g_2, customScalarAdapters: z_2, value: de.renmezo.pluggable.graphql.fragments.fragment.TrackingFragment) {
      writer.w0("agofCode")
      d_2.i.toJson(writer, customScalarAdapters, value.agofCode)

      writer.w0("externalAssetId")
      d_2.i.toJson(writer, customScalarAdapters, value.externalAssetId)

      writer.w0("brand")
      d_2.i.toJson(writer, customScalarAdapters, value.brand)

      writer.w0("genres")
      d_2.b(d_2.a(d_2.i)).toJson(writer, customScalarAdapters, value.genres)

      writer.w0("url")
      d_2.i.toJson(writer, customScalarAdapters, value.url)

    }
  }
}
