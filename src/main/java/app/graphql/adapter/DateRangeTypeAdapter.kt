/*
 * Converts the License object of GetCompilationByIdQuery to and from JSON. startDate and endDate
 * go through whatever adapter is registered for the Timestamp custom scalar as Long values, and
 * type goes through LicenseTypeAdapter.
 */
package app.graphql.adapter

import app.adapters.LicenseTypeAdapter
import app.graphql.LicenseType
import app.graphql.TimestampType
import app.graphql.query.GetCompilationByIdQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.nullable

object DateRangeTypeAdapter : Adapter<GetCompilationByIdQuery.License> {
    private val RESPONSE_NAMES = listOf(
        "startDate",
        "endDate",
        "type"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompilationByIdQuery.License {
        var startDate: Long? = null
        var endDate: Long? = null
        var type: LicenseType? = null
        // Keys are matched by their position in RESPONSE_NAMES, so 0, 1 and 2 stand for startDate,
        // endDate and type; the loop ends at the first result outside that list.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The Long adapter is looked up in customScalarAdapters by TimestampType.type on
                // every call, so a matching adapter must be registered there; nullable() lets a
                // JSON null through.
                0 -> startDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
                1 -> endDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().fromJson(reader, customScalarAdapters)
                2 -> type = LicenseTypeAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are optional, so an absent or null key becomes null instead of an
        // error.
        return GetCompilationByIdQuery.License(
            startDate = startDate,
            endDate = endDate,
            type = type
        )
    }

    /**
     * Writes every key even when its value is null, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompilationByIdQuery.License) {
        writer.name("startDate")
        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.startDate)
        writer.name("endDate")
        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).nullable().toJson(writer, customScalarAdapters, value.endDate)
        writer.name("type")
        LicenseTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
    }
}
