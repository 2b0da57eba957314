/*
 * Decodes a UrlHolder by keeping the url value read at index 0 and checking it afterwards, and
 * encodes it by writing the url key followed by value.url, with pb.b_2.a used both ways.
 */
package adapter

import java.io.IOException

/**
 * UrlHolderAdapter2 — reads and writes [AdEventController.UrlHolder].
 * The `url` field is required.
 */
object UrlHolderAdapter2 : pb.a_2<AdEventController.UrlHolder> {
    private val RESPONSE_NAMES = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdEventController.UrlHolder {
        var url: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the loop ends before any result of 0, url is null and this call gets the key url.
        if (url == null) pb.f_2.a(reader, "url")
        return AdEventController.UrlHolder(url = url)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdEventController.UrlHolder) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
