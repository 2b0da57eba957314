/*
 * Builds a CompilationItemFragment.Image from a __typename string and an asset image part parsed
 * by AssetImageFragmentAdapter. It writes both back in the order they were read.
 */
package app.graphql.response

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object CompilationImageAdapter : pb.a_2<CompilationItemFragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): CompilationItemFragment.Image {
    var __typename: String? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // This call comes between the __typename loop and the image read; the image adapter then
    // receives this reader.
    reader.z()
    val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    if(__typename == null) pb.f_2.a(reader, "__typename")
    return CompilationItemFragment.Image(__typename, assetImageFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: CompilationItemFragment.Image,
  ) {
        writer.G("__typename")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
          // The image part is written after __typename on the same writer, mirroring the read
          // order.
          AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
      }
}
