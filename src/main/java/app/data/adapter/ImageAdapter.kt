/*
 * Converts a Logo of the program guide query to and from JSON. It has three string fields, all
 * required, which are read in any key order and written in a fixed order.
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

object ImageAdapter : Adapter<ChannelProgramGuideQuery.Logo> {
    /**
     * Positions in this list are the when branch numbers below: url is 0, vibrantColor is 1, and
     * darkVibrantColor is 2.
     */
    private val RESPONSE_NAMES = listOf("url", "vibrantColor", "darkVibrantColor")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ChannelProgramGuideQuery.Logo {
        var url: String? = null
        var vibrantColor: String? = null
        var darkVibrantColor: String? = null
        // Any result other than 0, 1 or 2 ends the loop, and a repeated key keeps its last value.
        while (true) {
            when(reader.selectName(RESPONSE_NAMES)) {
                // Each field uses the non-null string adapter, so a JSON null fails here, while a
                // missing key only shows up at the checks below.
                0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> vibrantColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> darkVibrantColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The checks run in order, so {"url":"a","vibrantColor":"b"} passes the first two and
        // fails on darkVibrantColor.
        require(url != null) { reader.missingField("url") }
        require(vibrantColor != null) { reader.missingField("vibrantColor") }
        require(darkVibrantColor != null) { reader.missingField("darkVibrantColor") }
        return ChannelProgramGuideQuery.Logo(
                url = url, vibrantColor = vibrantColor, darkVibrantColor = darkVibrantColor)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: ChannelProgramGuideQuery.Logo) {
        // Writes bare name/value pairs; the wrapping adapter opens and closes the object.
        writer.name("url")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("vibrantColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.vibrantColor)
        writer.name("darkVibrantColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.darkVibrantColor)
    }
}
