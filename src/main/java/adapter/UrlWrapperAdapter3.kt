/*
 * Decodes a UrlWrapper by looping over reader results until one is not 0, checks that url was set,
 * and encodes it as the url key plus value.url through pb.b_2.a.
 */
package adapter

import java.io.IOException

/**
 * UrlWrapperAdapter3 — reads and writes [AdEventController.UrlWrapper].
 * The `url` field is required.
 */
object UrlWrapperAdapter3 : pb.a_2<AdEventController.UrlWrapper> {
    private val RESPONSE_NAMES = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdEventController.UrlWrapper {
        var url: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // This check must follow the loop, since url can still be assigned on any pass until the
        // loop exits.
        if (url == null) pb.f_2.a(reader, "url")
        return AdEventController.UrlWrapper(url = url)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdEventController.UrlWrapper) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
