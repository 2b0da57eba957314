/*
 * Reads and writes an AssetParentFragment.Genre4 the same way AssetRefAdapter handles its Genre:
 * __typename is read, reader.z() is called, and MarkingFragmentAdapter fills _genreFragment from
 * the same object. toJson reverses this.
 */
package app.graphql.response

public object ViewerRefAdapter : pb.a_2<AssetParentFragment.Genre4> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      AssetParentFragment.Genre4 {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Restart the object so the fragment adapter reads it from the beginning
    reader.z()
    // MarkingFragmentAdapter is shared with AssetRefAdapter, so a change to its fields affects
    // both Genre4 and MovieFragment2.Genre.
    val genreFragment = MarkingFragmentAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return AssetParentFragment.Genre4(typename, genreFragment)
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: AssetParentFragment.Genre4,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, `value`.__typename)
    MarkingFragmentAdapter.toJson(writer, customScalarAdapters, `value`._genreFragment)
  }
}
