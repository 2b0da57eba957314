/*
 * Converts a SportsMatchFragment.Tracking to and from JSON. fromJson pulls __typename from the
 * current object and rereads that object through AssetInfoAdapter for the rest. toJson writes
 * __typename and then lets AssetInfoAdapter write its part with the same writer.
 */
package app.graphql.response

object ProgramBlockAdapter : pb.a_2<SportsMatchFragment.Tracking> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      SportsMatchFragment.Tracking {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_KEYS)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.z()
    // The fragment is read before the typename is checked, so AssetInfoAdapter runs even when no
    // __typename was stored.
    val jalveRixFragment = AssetInfoAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return SportsMatchFragment.Tracking(
      typename = typename,
      jalveRixFragment = jalveRixFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: SportsMatchFragment.Tracking,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
    AssetInfoAdapter.toJson(writer, customScalarAdapters, value.jalveRixFragment)
  }
}
