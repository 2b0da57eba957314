/*
 * Converts PlayerMetadataByAssetIdQuery.Brand3 to and from its JSON response form. title and path
 * are string values, and logo is a nested object handled by UrlAdapter5. fromJson checks only
 * title and logo before building the object.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2

object LogoAdapter: a_2<PlayerMetadataByAssetIdQuery.Brand3> {
  private val RESPONSE_NAMES: List<String> = listOf("title", "logo", "path")

  override fun fromJson(reader: tb.f_2,
      customScalarAdapters: e0_2): PlayerMetadataByAssetIdQuery.Brand3 {
    var title: String? = null
    var logo: PlayerMetadataByAssetIdQuery.Logo1? = null
    var path: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> title = b_2.a.fromJson(reader, customScalarAdapters)
        // toJson wraps UrlAdapter5 the same way, with b_2.d(…, false). Keep both the same so that
        // reading and writing agree.
        1 ->
            logo = b_2.d(UrlAdapter5, false).fromJson(reader, customScalarAdapters)
        2 -> path = b_2.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // path is not checked, so a response without it still yields a Brand3 with path null.
    if(title == null) {
      pb.f_2.a(reader, "title")
    }
    if(logo == null) {
      pb.f_2.a(reader, "logo")
    }
    return PlayerMetadataByAssetIdQuery.Brand3(
      title = title,
      logo = logo,
      path = path
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: e0_2,
    value: PlayerMetadataByAssetIdQuery.Brand3
  ) {
    writer.G("title")
    b_2.a.toJson(writer, customScalarAdapters, value.title)
    writer.G("logo")
    b_2.d(UrlAdapter5, false).toJson(writer, customScalarAdapters,
        value.logo)
    writer.G("path")
    b_2.i.toJson(writer, customScalarAdapters, value.path)
  }
}
