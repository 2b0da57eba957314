/*
 * Builds PlaylistFragment2.PlaylistImage from __typename and an image part that
 * AssetImageFragmentAdapter parses from the same reader. It writes the two back in the order they
 * were read.
 */
package app.graphql.response

@Suppress("CanBeVal", "LocalVariableName", "UnnecessaryVariable")
object PlaylistImageAdapter : pb.a_2<PlaylistFragment2.PlaylistImage> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): PlaylistFragment2.PlaylistImage {
    var __typename: String? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.z()
    // This read comes after reader.z(). Its value is held until __typename has been checked below.
    val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    if(__typename == null) pb.f_2.a(reader, "__typename")
    return PlaylistFragment2.PlaylistImage(__typename, assetImageFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: PlaylistFragment2.PlaylistImage,
  ) {
        writer.G("__typename")
            pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
          // Hands the rest of the output to the image adapter on the same writer.
          AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
      }
}
