/*
 * Uses the same single-url shape as UrlAdapter5, applied to StillImage4: url is read and written
 * through b_2.a.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.StillImage4
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * @see app.graphql.query.PlayerMetadataByAssetIdQuery.StillImage4
 */
object UrlValueAdapter : a_2<StillImage4> {
  private val RESPONSE_NAMES = listOf(
    "url"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): StillImage4 {
    var _url: String? = null
    
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> _url = b_2.a.fromJson(reader, customScalarAdapters)
        else ->  {
          // A repeated index 0 overwrites _url, so the last value read wins; a url that is still
          // null after the loop goes to pb.f_2.a.
          if (_url == null) {
            pb.f_2.a(reader, "url")
          }
          return StillImage4(
            url = _url
          )
        }
      }
    }
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: StillImage4
  ) {
    writer.G("url")
    b_2.a.toJson(writer, customScalarAdapters, value.url)
  }
}
