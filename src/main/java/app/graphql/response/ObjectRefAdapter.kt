/*
 * fromJson reads __typename, calls reader.z(), and then lets AssetInfoAdapter read from the same
 * reader. toJson passes "__typename" to writer.G and writes the value, and then AssetInfoAdapter
 * continues in that same writer, so its output follows the __typename pair directly.
 */
package app.graphql.response

/**
 * Tracking holds __typename plus jalveRixFragment, which AssetInfoAdapter fills. Any
 * reader.b2 result besides 0 ends the loop.
 */
object ObjectRefAdapter : pb.a_2<CompilationItemFragment.Tracking> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override
      fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      CompilationItemFragment.Tracking {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val jalveRixFragment = AssetInfoAdapter.fromJson(reader, customScalarAdapters)
    // The __typename fallback through pb.f_2.a is evaluated after AssetInfoAdapter has read, since
    // that call sits on the line above.
    return CompilationItemFragment.Tracking(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      jalveRixFragment = jalveRixFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: CompilationItemFragment.Tracking
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AssetInfoAdapter.toJson(writer, customScalarAdapters, value.jalveRixFragment)
  }
}
