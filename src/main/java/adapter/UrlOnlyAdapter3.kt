/*
 * Decodes a UrlOnly from the reader's index 0 result and encodes it by writing the url key then
 * value.url, both sides through pb.b_2.a, so a decoded value is written back under the same key.
 */
package adapter

import java.io.IOException

/**
 * UrlOnlyAdapter3 - reads and writes [AdLayoutContent.UrlOnly].
 * The `url` field is required.
 */
object UrlOnlyAdapter3 : pb.a_2<AdLayoutContent.UrlOnly> {
    /**
     * Index 0 in the when below refers to this list's only entry.
     */
    private val RESPONSE_NAMES = listOf("url")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdLayoutContent.UrlOnly {
        var url: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        if (url == null) pb.f_2.a(reader, "url")
        return AdLayoutContent.UrlOnly(url = url)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdLayoutContent.UrlOnly) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    }
}
