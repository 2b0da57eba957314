/*
 * Reads and writes an Image2 whose __typename sits beside the asset image fragment's fields in one
 * JSON object. AssetImageFragmentAdapter handles those fields on the same reader and writer.
 */
package app.graphql.response

import app.graphql.response.SeriesFragment.Image as Image2

object AssetImageItemAdapter : pb.a_2<Image2> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Image2 {
    var _typename: String? = null
    while(true) {
      when (reader.b2(FIELD_NAMES)) {
        0 -> _typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    // The loop above ends on the first result from reader.b2 other than 0, and reader.z() runs
    // before the fragment adapter reads.
    val assetImageFragment = AssetImageFragmentAdapter.fromJson(reader, customScalarAdapters)
    return Image2(__typename = _typename ?: pb.f_2.a(reader, "__typename"), _assetImageFragment = assetImageFragment)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: Image2,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    AssetImageFragmentAdapter.toJson(writer, customScalarAdapters, value._assetImageFragment)
  }

  private val FIELD_NAMES: List<String> = listOf("__typename")
}
