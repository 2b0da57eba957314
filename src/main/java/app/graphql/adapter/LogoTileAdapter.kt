/*
 * Converts a BrandFragment Brand2 with id, logo, title and logoOpacity. The read loop fills locals
 * by index into RESPONSE_NAMES, and the nested logo object goes through BrandingAdapter wrapped by
 * b_2.c with false. toJson writes the four names in list order.
 */
package app.graphql.adapter

import app.graphql.query.BrandFragment.Brand2
import app.graphql.query.BrandFragment.Logo
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object LogoTileAdapter : a_2<Brand2> {
  private val RESPONSE_NAMES = listOf("id", "logo", "title", "logoOpacity")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Brand2 {
    var id: String? = null
    var logo: Logo? = null
    var title: String? = null
    var logoOpacity: Int? = null

    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
        // toJson uses the same b_2.c(BrandingAdapter, false) wrapping, so a change here needs the
        // matching change there.
        1 -> logo = b_2.c(BrandingAdapter, false).fromJson(reader, customScalarAdapters)
        2 -> title = b_2.a.fromJson(reader, customScalarAdapters)
        3 -> logoOpacity = b_2.k.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Three fields fall back to pb.f_2.a; only logoOpacity can end up null.
    return Brand2(
      id = id ?: pb.f_2.a(reader, "id"),
      logo = logo ?: pb.f_2.a(reader, "logo"),
      title = title ?: pb.f_2.a(reader, "title"),
      logoOpacity = logoOpacity
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: Brand2,
  ) {
    writer.G("id")
    b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("logo")
    b_2.c(BrandingAdapter, false).toJson(writer, customScalarAdapters, value.logo)
    writer.G("title")
    b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("logoOpacity")
    b_2.k.toJson(writer, customScalarAdapters, value.logoOpacity)
  }
}
