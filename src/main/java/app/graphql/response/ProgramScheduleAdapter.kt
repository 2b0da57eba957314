/*
 * Reads and writes an EpgEvent made of two required timestamps and an optional nested program
 * handled by BrandedItemAdapter. The timestamps are decoded through the custom scalar adapter
 * registered for TimestampType. fromJson fills local variables from whichever listed names arrive,
 * in any order, and then checks the two dates. toJson writes all three fields in a fixed order
 * without opening or closing the object itself.
 */
package app.graphql.response

import app.graphql.response.ChannelTeaserFragment.EpgEvent
import app.graphql.response.ChannelTeaserFragment.Program

import app.graphql.TimestampType
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import tb.JsonReader
import tb.JsonWriter
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj

object ProgramScheduleAdapter : Adapter<EpgEvent> {
    private val fieldNames = listOf("programStartDate", "programEndDate", "program")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : EpgEvent {
        var programStartDate: Long? = null
        var programEndDate: Long? = null
        var program: Program? = null
        loop@ while (true) {
            when (reader.selectName(fieldNames)) {
                // The Long conversion is looked up in customScalarAdapters at call time, so toJson
                // must make the same lookup for the two directions to match.
                0 -> programStartDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
                1 -> programEndDate = customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
                2 -> program = BrandedItemAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Only the dates are required: an object with both dates but no "program" yields an
        // EpgEvent whose program is null.
        if (programStartDate == null) missingField(reader, "programStartDate")

        if (programEndDate == null) missingField(reader, "programEndDate")

         

        return EpgEvent(
            programStartDate = programStartDate,
            programEndDate = programEndDate,
            program = program
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpgEvent) {
        writer.name("programStartDate")
        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.programStartDate)
        writer.name("programEndDate")
        customScalarAdapters.responseAdapterFor<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.programEndDate)
        writer.name("program")
        BrandedItemAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.program)
    }
}
