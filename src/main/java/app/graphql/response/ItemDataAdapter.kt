/*
 * Reads and writes a TrailerExtra: the "__typename" field is read first, then CatalogItemAdapter
 * reads the fragment part from the same reader into extraFragment, and toJson writes them in the
 * same order.
 */
package app.graphql.response

import app.graphql.response.SportsMatchFragment.TrailerExtra

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

public object ItemDataAdapter : a_2<TrailerExtra> {
  public override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      TrailerExtra {
    var typename_: String? = null
    while(true) {
      // The loop assigns typename_ only while reader.b2 returns 0, the index of "__typename" in
      // RESPONSE_NAMES; any other result ends the loop.
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> typename_ = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    // Runs only after the typename loop and the z() call, on the same reader.
    val catalogItemFragment = CatalogItemAdapter.fromJson(reader, customScalarAdapters)
    return TrailerExtra(
      typename = typename_ ?: pb.f_2.a(reader, "__typename"),
      extraFragment = catalogItemFragment
    )
  }

  public override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    `value`: TrailerExtra,
  ) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    CatalogItemAdapter.toJson(writer, customScalarAdapters, value.extraFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
