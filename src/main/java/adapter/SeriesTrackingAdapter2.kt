/*
 * Maps Branding.SeriesTracking, an object holding two optional nested objects: series through
 * TitleSummaryAdapter2 and tracking through TypenameTrackingCopyAdapter. Neither is checked after
 * the loop, so either may be absent or null, and toJson writes both keys even when their values
 * are null.
 */
package adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter2

object SeriesTrackingAdapter2 : Adapter<Branding.SeriesTracking> {
    private val SERIES_TRACKING_FIELDS = listOf("series", "tracking")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Branding.SeriesTracking {
        var series: Branding.Short? = null
        var tracking: ColorTrackingModel.TypenameTrackingCopyData? = null

        while (true) {
            when (reader.selectName(SERIES_TRACKING_FIELDS)) {
                0 -> series = Adapters.nullable(Adapters.obj(TitleSummaryAdapter2)).fromJson(reader, customScalarAdapters)
                // Unlike series, the tracking object adapter is built with obj's second argument
                // set to true, and toJson below uses the same setting, so both directions agree.
                1 -> tracking = Adapters.nullable(Adapters.obj(TypenameTrackingCopyAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return Branding.SeriesTracking(
            series = series,
            tracking = tracking,
        )
    }

    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: Branding.SeriesTracking) {
        writer.name("series")
        Adapters.nullable(Adapters.obj(TitleSummaryAdapter2)).toJson(writer, customScalarAdapters, value.series)

        writer.name("tracking")
        Adapters.nullable(Adapters.obj(TypenameTrackingCopyAdapter, true)).toJson(writer, customScalarAdapters, value.tracking)
    }
}
