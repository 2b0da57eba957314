/*
 * Reads and writes a CompilationFragment.Trailer. The loop takes __typename, reader.z() is called,
 * and CatalogItemAdapter parses the same object into extraFragment. toJson writes __typename, then
 * lets CatalogItemAdapter write its part.
 */
package app.graphql.response

public object ItemRefAdapter2 : pb.a_2<CompilationFragment.Trailer> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      CompilationFragment.Trailer {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Restart the object so the fragment adapter reads it from the beginning
    reader.z()
    val extraFragment = CatalogItemAdapter.fromJson(reader, customScalarAdapters)
    // This check runs only after CatalogItemAdapter has parsed the object, so a missing __typename
    // reaches pb.f_2.a after the fragment already exists.
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return CompilationFragment.Trailer(typename, extraFragment)
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: CompilationFragment.Trailer,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, `value`.__typename)
    CatalogItemAdapter.toJson(writer, customScalarAdapters, `value`._extraFragment)
  }
}
