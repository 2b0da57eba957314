/*
 * Maps the next-compilation-item query's still image, which carries only a url, between JSON and
 * its Kotlin class.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationItemNewPlayerQuery

object UrlAdapter14: pb.a_2<GetNextCompilationItemNewPlayerQuery.StillImage> {
  private val FIELD_NAMES: List<String> = listOf("url")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      GetNextCompilationItemNewPlayerQuery.StillImage {
    var url: String? = null
    while(true) {
      when(reader.b2(FIELD_NAMES)) {
        0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // url is required: if the object ended without it, the reader and the name go to pb.f_2.a
    // before the constructor is reached.
    if (url == null) {
      pb.f_2.a(reader,"url")
    }
    return GetNextCompilationItemNewPlayerQuery.StillImage(url)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: GetNextCompilationItemNewPlayerQuery.StillImage
  ) {
    writer.G("url")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
  }
}
