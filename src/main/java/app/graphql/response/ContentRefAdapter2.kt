/*
 * Reads and writes a MovieFragment2.Brand. After the loop collects __typename and reader.z() is
 * called, BrandAdapter parses the same object into brandFragment. toJson mirrors this, writing
 * __typename and then delegating to BrandAdapter.
 */
package app.graphql.response

import app.graphql.response.SportsMatchFragment.Brand2

public object ContentRefAdapter2 : pb.a_2<MovieFragment2.Brand> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      MovieFragment2.Brand {
    var typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Restart the object so the fragment adapter reads it from the beginning
    reader.z()
    val brandFragment = BrandAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      pb.f_2.a(reader, "__typename")
    }
    return MovieFragment2.Brand(typename, brandFragment)
  }

  public override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: MovieFragment2.Brand,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, `value`.__typename)
    // No G call precedes this one, so BrandAdapter's output follows __typename with no field name
    // written here.
    BrandAdapter.toJson(writer, customScalarAdapters, `value`.brandFragment)
  }
}
