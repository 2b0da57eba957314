/*
 * Reads and writes GenreItemFragment.Image. fromJson reads __typename, calls reader.z(), lets
 * AssetImageFragmentAdapter parse the image part and then requires __typename. toJson writes
 * __typename followed by the image part.
 */
package app.graphql.response

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object FragmentWithTypenameAdapter : pb.a_2<GenreItemFragment.Image> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GenreItemFragment.Image {
    var __typename: String? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.z()
    // CompilationImageAdapter and PlaylistImageAdapter use the same image adapter.
    val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    if(__typename == null) pb.f_2.a(reader, "__typename")
    return GenreItemFragment.Image(__typename, assetImageFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: GenreItemFragment.Image,
  ) {
        writer.G("__typename")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
          AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
      }
}
