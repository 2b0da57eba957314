/*
 * Handles PlaylistFragment2.PlaylistItem, which carries only __typename. Unlike the neighbouring
 * adapters, fromJson makes no reader.z() call and uses no nested adapter, and toJson emits just
 * the "__typename" pair.
 */
package app.graphql.response

object PlainTypeAdapter : pb.a_2<PlaylistFragment2.PlaylistItem> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override
      fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlaylistFragment2.PlaylistItem {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // When the loop read no __typename, pb.f_2.a is called with the reader and "__typename" before
    // the item is built.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return PlaylistFragment2.PlaylistItem(
      __typename = typename
    )
  }

  override
      fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: PlaylistFragment2.PlaylistItem
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
  }
}
