/*
 * Reads and writes an OnEpisode as __typename plus an asset parent fragment, with
 * SearchResultAdapter handling the fragment's fields inside the same JSON object.
 */
package app.graphql.response

import app.graphql.response.ExtraFragment2.OnEpisode

object TrailerAdapter : pb.a_2<OnEpisode> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnEpisode {
    var _typename: String? = null
    while(true) {
      when (reader.b2(FIELD_NAMES)) {
        0 -> _typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val assetParentFragment = SearchResultAdapter.fromJson(reader, customScalarAdapters)
    // Only __typename is read by the loop itself, and a missing one is passed by name to pb.f_2.a.
    return OnEpisode(__typename = _typename ?: pb.f_2.a(reader, "__typename"), assetParentFragment = assetParentFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: OnEpisode,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    SearchResultAdapter.toJson(writer, customScalarAdapters, value.assetParentFragment)
  }

  private val FIELD_NAMES: List<String> = listOf("__typename")
}
