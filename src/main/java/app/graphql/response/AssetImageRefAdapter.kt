/*
 * Handles EpgEntry2Fragment.Image as a __typename plus an _assetImageFragment. fromJson loops on
 * reader.b2 with the single name "__typename", calls reader.z(), then passes the same reader to
 * AssetImageFragmentAdapter. toJson passes "__typename" to writer.G and writes the value, then
 * gives the same writer to AssetImageFragmentAdapter.
 */
package app.graphql.response

import app.graphql.response.SportsMatchFragment.Image2

object AssetImageRefAdapter : pb.a_2<EpgEntry2Fragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override
      fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      EpgEntry2Fragment.Image {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    // AssetImageFragmentAdapter has already read by this point, so the pb.f_2.a fallback for a
    // missing __typename only runs after the fragment is parsed.
    return EpgEntry2Fragment.Image(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      _assetImageFragment = assetImageFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: EpgEntry2Fragment.Image
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
  }
}
