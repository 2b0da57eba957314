/*
 * Converts GetSeriesQuery.Image to and from its JSON response form. fromJson stores each value
 * under the index its name has in RESPONSE_NAMES, passes every field still null to pb.f_2.a, then
 * builds the object; toJson writes the same three names in the same order with the same adapters.
 */
package app.graphql.adapter

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import app.graphql.query.GetSeriesQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

object BrandingAdapter3: a_2<GetSeriesQuery.Image> {
  /**
   * The position of each name is the index the when branches in fromJson test, so reordering this
   * list without reordering the branches would put values into the wrong fields.
   */
  private val RESPONSE_NAMES: List<String> = listOf("type", "url", "accentColor")

  override fun fromJson(reader: tb.f_2,
      customScalarAdapters: e0_2): GetSeriesQuery.Image {
    var type: ImageType? = null
    var url: String? = null
    var accentColor: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = b_2.a.fromJson(reader, customScalarAdapters)
        2 -> accentColor = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if(type == null) {
      pb.f_2.a(reader, "type")
    }
    if(url == null) {
      pb.f_2.a(reader, "url")
    }
    if(accentColor == null) {
      pb.f_2.a(reader, "accentColor")
    }
    return GetSeriesQuery.Image(
      type = type,
      url = url,
      accentColor = accentColor
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: e0_2,
    value: GetSeriesQuery.Image
  ) {
    writer.G("type")
    EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.G("url")
    b_2.a.toJson(writer, customScalarAdapters, value.url)
    writer.G("accentColor")
    b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
  }
}
