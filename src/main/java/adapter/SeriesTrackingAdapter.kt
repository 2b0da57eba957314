/*
 * Converts an Episode to and from a JSON object with two optional nested objects, series and
 * tracking. Each is handled by its own adapter wrapped in obj and nullable.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.nullable
import apollo.api.obj
import json.JsonReader
import json.JsonWriter2

object SeriesTrackingAdapter : Adapter<Episode> {
    private val RESPONSE_NAMES = listOf(
        "series",
        "tracking",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Episode {
        var series: ExtraItemParent.TitleSummary? = null
        var tracking: ExtraItemParent.TrackingOnly? = null
        while (true) {
            val index = reader.selectName(RESPONSE_NAMES)
            // Index 0 is series and 1 is tracking, matching RESPONSE_NAMES. Any other result ends
            // the loop.
            when (index) {
                0 -> series = nullable(obj(TitleSummaryAdapter3, false)).fromJson(reader, customScalarAdapters)
                1 -> tracking = nullable(obj(TrackingAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No field is required, so an object with neither key yields an Episode whose series and
        // tracking are both null.
        return Episode(
            series = series,
            tracking = tracking,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: Episode) {
        writer.name("series")
        nullable(obj(TitleSummaryAdapter3, false)).toJson(writer, customScalarAdapters, value.series)

        writer.name("tracking")
        nullable(obj(TrackingAdapter, true)).toJson(writer, customScalarAdapters, value.tracking)
    }
}
