/*
 * Converts the License object of GetSportsMatchHighlightsQuery to and from JSON in the key order
 * type, startDate, endDate. The two dates go through the adapter registered for the Timestamp
 * custom scalar, and type goes through LicenseTypeAdapter.
 */
package app.graphql.adapter

import app.graphql.TimestampType
import app.graphql.LicenseType
import app.graphql.query.GetSportsMatchHighlightsQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.nullable
import app.adapters.LicenseTypeAdapter

object TypeDateRangeAdapter : Adapter<GetSportsMatchHighlightsQuery.License> {
    private val RESPONSE_NAMES = listOf(
        "type",
        "startDate",
        "endDate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSportsMatchHighlightsQuery.License {
        var type: LicenseType? = null
        var startDate: Long? = null
        var endDate: Long? = null
        while (true) {
            // Indices follow RESPONSE_NAMES here: 0 is type, 1 is startDate and 2 is endDate, so
            // reordering that list changes which branch reads which key.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> type = LicenseTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
                // customScalarAdapters must contain an adapter for TimestampType.type that yields
                // Long; it is looked up again on each read and write.
                1 -> startDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
                2 -> endDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // No field is required, so absent keys and JSON nulls both end up as null.
        return GetSportsMatchHighlightsQuery.License(
            type = type,
            startDate = startDate,
            endDate = endDate
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSportsMatchHighlightsQuery.License) {
        // Output keys follow the same order as RESPONSE_NAMES, and nulls are written explicitly.
        writer.name("type")
        LicenseTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
        writer.name("startDate")
        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
    }
}
