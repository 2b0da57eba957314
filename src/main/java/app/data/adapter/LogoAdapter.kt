/*
 * Converts the LogoImage that ChannelAdapter2 reads under its logo key. It has three required
 * strings, url, vibrantColor and darkVibrantColor, which are accepted in any key order and written
 * back in that fixed order.
 */
package app.data.adapter

import app.lorberio.ChannelProgramGuideQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import java.io.IOException
import json.JsonReader
import json.JsonWriter2

object LogoAdapter : Adapter<ChannelProgramGuideQuery.LogoImage> {
    /**
     * selectName returns a name's position in this list, so reordering the names means reordering
     * the when branches to match.
     */
    private val RESPONSE_NAMES = listOf("url", "vibrantColor", "darkVibrantColor")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramGuideQuery.LogoImage {
        var url: String? = null
        var vibrantColor: String? = null
        var darkVibrantColor: String? = null
        // A repeated key overwrites the earlier value, and any result outside 0..2 ends the loop.
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // The non-null string adapter rejects a JSON null right away, while an absent key
                // is only caught by the checks below.
                0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> vibrantColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> darkVibrantColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // An empty object {} fails on url first, since the checks run in field order.
        require(url != null) { reader.missingField("url") }
        require(vibrantColor != null) { reader.missingField("vibrantColor") }
        require(darkVibrantColor != null) { reader.missingField("darkVibrantColor") }
        return ChannelProgramGuideQuery.LogoImage(
                url = url, vibrantColor = vibrantColor, darkVibrantColor = darkVibrantColor)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ChannelProgramGuideQuery.LogoImage) {
        // Only name/value pairs are written here; the enclosing braces come from Adapters.obj in
        // ChannelAdapter2.
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("vibrantColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.vibrantColor)
        writer.name("darkVibrantColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.darkVibrantColor)
    }
}
