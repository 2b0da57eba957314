/*
 * Maps the License object of GetNextEpisodeQuery to and from JSON. startDate and endDate are
 * timestamps read as Long through the adapter that customScalarAdapters.h returns for
 * TimestampType.type, and type goes through LicenseTypeAdapter. No field is required, so any of
 * the three may be null in the result, and toJson writes the keys in the order startDate, endDate,
 * type.
 */
package app.graphql.adapter

import app.adapters.LicenseTypeAdapter
import app.graphql.LicenseType
import app.graphql.TimestampType
import app.graphql.query.GetNextEpisodeQuery
import java.io.IOException

/**
 * @see License
 */
object DateRangeResponseAdapter : pb.a_2<GetNextEpisodeQuery.License> {
    private val RESPONSE_KEYS = listOf(
        START_DATE,
        END_DATE,
        TYPE,
    )

    private const val START_DATE = "startDate"
    private const val END_DATE = "endDate"
    private const val TYPE = "type"

    @Throws(IOException::class)
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): GetNextEpisodeQuery.License {
        // All three stay null until their key is read. A missing key is not checked, so a License
        // may come back with null dates, a null type, or both.
        var startDate: Long? = null
        var endDate: Long? = null
        var type: LicenseType? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                // Both date branches look up the same scalar adapter, so changing how
                // TimestampType is registered in customScalarAdapters affects both fields and
                // toJson alike.
                0 -> startDate = pb.b_2.b(
                        customScalarAdapters.h<Long>(TimestampType.type)
                    )
                    .fromJson(reader, customScalarAdapters)
                1 -> endDate = pb.b_2.b(
                        customScalarAdapters.h<Long>(TimestampType.type)
                    )
                    .fromJson(reader, customScalarAdapters)
                2 -> type = pb.b_2.b(LicenseTypeAdapter)
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetNextEpisodeQuery.License(startDate, endDate, type)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetNextEpisodeQuery.License,
    ) {
        writer.G(START_DATE)
        pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type))
            .toJson(writer, customScalarAdapters, value.startDate)
        writer.G(END_DATE)
        pb.b_2.b(customScalarAdapters.h<Long>(TimestampType.type))
            .toJson(writer, customScalarAdapters, value.endDate)
        writer.G(TYPE)
        pb.b_2.b(LicenseTypeAdapter)
            .toJson(writer, customScalarAdapters, value.type)
    }
}
