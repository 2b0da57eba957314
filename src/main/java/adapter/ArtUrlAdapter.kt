/*
 * Maps a TrailerImage to and from its single "url" field. fromJson loops until reader.b2 returns a
 * value other than 0, and toJson writes that one key and value.
 */
package adapter

import adapter.ContentDetails.TrailerImage

object ArtUrlAdapter : pb.a_2<TrailerImage> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): TrailerImage {
        var url: String? = null
        while (true) {
            // Index 0 stores the value, so a repeated "url" keeps the last one. Any other index
            // returns at once, and pb.f_2.a(reader, "url") is used if nothing was stored.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> {
                    url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                }
                else -> return TrailerImage(
                    url = url?: pb.f_2.a(reader, "url")
                )
            }
        }
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: TrailerImage) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }

    private val RESPONSE_NAMES = listOf("url")
}
