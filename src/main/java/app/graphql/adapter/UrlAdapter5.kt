/*
 * Reads and writes a Logo1 whose only field is url, using b_2.a in both directions.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.Logo1
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * @see app.graphql.query.PlayerMetadataByAssetIdQuery.Logo1
 */
object UrlAdapter5 : a_2<Logo1> {
  private val RESPONSE_NAMES = listOf(
    "url"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Logo1 {
    var _url: String? = null

    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> _url = b_2.a.fromJson(reader, customScalarAdapters)
        else ->  {
          // The loop exits on the first index other than 0; a url that is still null at that point
          // is passed to pb.f_2.a before Logo1 is built.
          if (_url == null) {
            pb.f_2.a(reader, "url")
          }
          return Logo1(
            url = _url
          )
        }
      }
    }
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: Logo1
  ) {
    writer.G("url")
    b_2.a.toJson(writer, customScalarAdapters, value.url)
  }
}
