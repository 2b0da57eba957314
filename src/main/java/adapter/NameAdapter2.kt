/*
 * Maps an object with one optional name string to SeriesEpisodeData.Genre and back; the loop ends
 * on any selectName result other than 0, and because no required-field check is made, a missing or
 * null name gives a Genre whose name is null.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

object NameAdapter2 : Adapter<SeriesEpisodeData.Genre> {
    private val RESPONSE_NAMES = listOf(
        "name",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SeriesEpisodeData.Genre {
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SeriesEpisodeData.Genre(
            name = name,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesEpisodeData.Genre,
    ) {
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
