/*
 * Decodes a UrlBox by matching reader results against the single url key and encodes it by writing
 * that key and value.url, with pb.b_2.a handling the value in both directions.
 */
package adapter

import java.io.IOException

/**
 * UrlBoxAdapter — reads and writes [AdEventController.UrlBox].
 * The `url` field is required.
 */
object UrlBoxAdapter : pb.a_2<AdEventController.UrlBox> {
    private val RESPONSE_NAMES = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdEventController.UrlBox {
        var url: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Runs only after the loop has ended, so url holds the last value read at index 0, or null
        // if none was.
        if (url == null) pb.f_2.a(reader, "url")
        return AdEventController.UrlBox(url = url)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdEventController.UrlBox) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
