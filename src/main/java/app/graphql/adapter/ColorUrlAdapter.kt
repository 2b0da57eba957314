/*
 * Maps BrandsQuery.Logo to and from JSON as two required String fields. fromJson fills accentColor
 * and url in whatever order they arrive and calls pb.f_2.a with the field's name for either one
 * left unset. toJson writes accentColor first, then url.
 */
package app.graphql.adapter

import app.graphql.query.BrandsQuery

object ColorUrlAdapter : pb.a_2<BrandsQuery.Logo> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): BrandsQuery.Logo {
    var __accentColor: String? = null
    var __url: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> __url = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BrandsQuery.Logo(
        accentColor = __accentColor ?: pb.f_2.a(reader, "accentColor"),
        url = __url ?: pb.f_2.a(reader, "url")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: BrandsQuery.Logo
  ) {
    writer.G("accentColor")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    writer.G("url")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
  }

  /**
   * Positions 0 and 1 must stay in step with the when cases in fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf("accentColor", "url")
}
