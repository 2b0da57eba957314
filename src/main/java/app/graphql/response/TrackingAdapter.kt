/*
 * Reads and writes MovieFragment2.Tracking: __typename is handled here, and AssetInfoAdapter reads
 * and writes jalveRixFragment using the same reader or writer.
 */
package app.graphql.response

object TrackingAdapter : pb.a_2<MovieFragment2.Tracking> {
  private val typenameOnly = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      MovieFragment2.Tracking {
    var typename: kotlin.String? = null
    while (true) {
      when (reader.b2(typenameOnly)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val _jalveRixFragment = AssetInfoAdapter.fromJson(reader, customScalarAdapters)
    return MovieFragment2.Tracking(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      jalveRixFragment = _jalveRixFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: MovieFragment2.Tracking
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // No key is written for jalveRixFragment; AssetInfoAdapter writes directly after the
    // __typename value.
    AssetInfoAdapter.toJson(writer, customScalarAdapters, value.jalveRixFragment)
  }
}
