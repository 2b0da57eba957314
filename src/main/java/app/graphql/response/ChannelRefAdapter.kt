/*
 * Converts an EpisodeFragment.Image1 to and from JSON. fromJson takes __typename from the current
 * object and then rereads that object through AssetImageFragmentAdapter for the fragment. toJson
 * writes __typename and then that adapter's output.
 */
package app.graphql.response

object ChannelRefAdapter : pb.a_2<EpisodeFragment.Image1> {
  private val RESPONSE_KEYS = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      EpisodeFragment.Image1 {
    var typename: String? = null
    while (true) {
      // Any result other than 0 ends the loop, so this first pass over the object takes only
      // __typename.
      when (reader.b2(RESPONSE_KEYS)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment's fields
    reader.z()
    val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return EpisodeFragment.Image1(
      __typename = typename,
      _assetImageFragment = assetImageFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: EpisodeFragment.Image1,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
  }
}
