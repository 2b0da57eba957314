/*
 * Converts ExtraItemParent.Season, whose only field, series, is an optional nested object parsed
 * by TitleDetailsAdapter2, to and from JSON. Both directions wrap TitleDetailsAdapter2 the same
 * way, as nullable with false as the Adapters.obj flag, so an absent or null series gives a Season
 * whose series is null, and that null is written back under the series key.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter

object SeriesAdapter : Adapter<ExtraItemParent.Season> {
    private val RESPONSE_NAMES = listOf(
        "series",
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ExtraItemParent.Season {
        var series: ExtraItemParent.TitleDetails? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> series =
                    Adapters.nullable(Adapters.obj(TitleDetailsAdapter2, false)).fromJson(
                        reader,
                        customScalarAdapters,
                    )
                else -> break
            }
        }
        return ExtraItemParent.Season(
            series = series,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ExtraItemParent.Season,
    ) {
        writer.name("series")
        Adapters.nullable(Adapters.obj(TitleDetailsAdapter2, false))
            .toJson(writer, customScalarAdapters, value.series)
    }
}
