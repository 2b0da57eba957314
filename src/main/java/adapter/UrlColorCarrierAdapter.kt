/*
 * Decodes a UrlColorCarrier by assigning url, vibrantColor and accentColor from reader results 0,
 * 1 and 2, checks each in that order after the loop ends, and encodes the three keys in list
 * order, all through pb.b_2.a.
 */
package adapter

import java.io.IOException

/**
 * UrlColorCarrierAdapter — reads and writes [AdLayoutContent.UrlColorCarrier].
 * `url`, `vibrantColor` and `accentColor` are all required.
 */
object UrlColorCarrierAdapter : pb.a_2<AdLayoutContent.UrlColorCarrier> {
    /**
     * List order fixes the indices the when branches use: url is 0, vibrantColor 1, accentColor 2;
     * reordering the list without the branches would store values in the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("url", "vibrantColor", "accentColor")

    @Throws(IOException::class)
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AdLayoutContent.UrlColorCarrier {
        var url: String? = null
        var vibrantColor: String? = null
        var accentColor: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> vibrantColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                2 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Example: input giving only url leaves vibrantColor null, so the second check calls
        // pb.f_2.a with "vibrantColor".
        if (url == null) pb.f_2.a(reader, "url")
        if (vibrantColor == null) pb.f_2.a(reader, "vibrantColor")
        if (accentColor == null) pb.f_2.a(reader, "accentColor")
        return AdLayoutContent.UrlColorCarrier(url = url, vibrantColor = vibrantColor, accentColor = accentColor)
    }

    @Throws(IOException::class)
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AdLayoutContent.UrlColorCarrier) {
        writer.G("url")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
        writer.G("vibrantColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
        writer.G("accentColor")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    }
}
