/*
 * Converts a Logo between JSON and the model, pairing __typename with an asset image fragment that
 * AssetImageFragmentAdapter reads from the same object after a rewind. toJson writes in the same
 * order: __typename first, then the fragment's fields.
 */
package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.Logo

import app.graphql.response.AssetImageFragmentAdapter
import apollo.api.e0_2

object LogoAdapter : pb.a_2<Logo> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Logo {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewinds the reader so the fragment adapter reads the same object
    reader.z()
    val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The fragment goes into the _assetImageFragment parameter, and typename falls back to
    // pb.f_2.a when the key was never read.
    return Logo(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      _assetImageFragment = assetImageFragment
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: Logo) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
