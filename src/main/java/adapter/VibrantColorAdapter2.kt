/*
 * Converts SeriesEpisodeData.Image, an object with one required vibrantColor string, to and from
 * JSON. fromJson reads vibrantColor with the non-null string adapter and, if it never arrives,
 * passes the name to Assertions.missingField instead of building the Image; toJson writes the
 * field back under the same key, with no object calls of its own.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

object VibrantColorAdapter2 : Adapter<SeriesEpisodeData.Image> {
    private val RESPONSE_NAMES = listOf(
        "vibrantColor",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SeriesEpisodeData.Image {
        var vibrantColor: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> vibrantColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SeriesEpisodeData.Image(
            vibrantColor = vibrantColor ?: Assertions.missingField(reader, "vibrantColor"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesEpisodeData.Image,
    ) {
        writer.name("vibrantColor")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.vibrantColor)
    }
}
