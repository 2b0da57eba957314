/*
 * Converts between JSON and OnBrand. fromJson reads __typename first; after reader.z(),
 * BrandAdapter reads the same object into the brand fragment. toJson writes __typename and then
 * lets BrandAdapter append the fragment's fields.
 */
package app.graphql.response

import app.graphql.response.CompilationItemFragment.Brand as OnBrand

object ContentItemAdapter3 : pb.a_2<OnBrand> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnBrand {
    var __typename: String? = null
    while (reader.b2(RESPONSE_NAMES) == 0) {
      __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
    }
    // go back to the start of the object to read the fragment fields
    reader.z()
    val contentItem = BrandAdapter.fromJson(reader, customScalarAdapters)
    __typename.let {
      if(it == null) {
        pb.f_2.a(reader, "__typename")
      }
    }
    // The second field is what BrandAdapter returned, stored as brandFragment and written back
    // from there in toJson.
    return OnBrand(__typename!!, contentItem)
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: OnBrand) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    BrandAdapter.toJson(writer, customScalarAdapters, value.brandFragment)
  }
}
