/*
 * Decodes a UrlCarrier from the reader, requiring the url key to have matched, and encodes it back
 * with the same key and scalar adapter pb.b_2.a.
 */
package adapter

import java.io.IOException

/**
 * UrlCarrierAdapter — reads and writes [AdEventController.UrlCarrier].
 * The `url` field is required.
 */
object UrlCarrierAdapter : pb.a_2<AdEventController.UrlCarrier> {
    private val RESPONSE_NAMES = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdEventController.UrlCarrier {
        var url: String? = null
        while (true) {
            // The branch number is the key's position in RESPONSE_NAMES, so adding a key means
            // adding both a list entry and a branch at the same index.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (url == null) pb.f_2.a(reader, "url")
        return AdEventController.UrlCarrier(url = url)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdEventController.UrlCarrier) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
