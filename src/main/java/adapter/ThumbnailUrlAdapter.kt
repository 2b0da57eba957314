/*
 * Maps a ThumbnailUrl to and from one "url" field. fromJson gathers it in a loop, and toJson
 * passes the key and then the value to the writer.
 */
package adapter

import adapter.ContentDetails.ThumbnailUrl

object ThumbnailUrlAdapter : pb.a_2<ThumbnailUrl> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ThumbnailUrl {
        var url: String? = null
        while (true) {
            // A repeated index 0 keeps the last value. The first other index returns, and
            // pb.f_2.a(reader, "url") is used when url was never read.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> {
                    url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                }
                else -> return ThumbnailUrl(
                    url = url?: pb.f_2.a(reader, "url")
                )
            }
        }
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ThumbnailUrl) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf("url")
}
