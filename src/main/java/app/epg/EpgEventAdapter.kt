/*
 * Converts EpgEventFragment to and from JSON using the field names startDate, endDate and program.
 * The two dates use the adapter taken from customScalarAdapters for TimestampType.type as Long
 * values. Program goes through ProgramAdapter, which rereads the same object into a
 * ProgramFragment.
 */
package app.epg

import app.graphql.TimestampType
import apollo.api.e0_2

object EpgEventAdapter : pb.a_2<EpgEventFragment> {
    private val FIELD_NAMES = listOf("startDate", "endDate", "program")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: e0_2
    ): EpgEventFragment {
        var startDate: Long? = null
        var endDate: Long? = null
        var program: EpgEventFragment.Program? = null

        while (true) {
            // Index 0 is startDate, 1 is endDate and 2 is program, matching FIELD_NAMES. Any other
            // index leaves the loop, and a field seen twice keeps its last value.
            when (reader.b2(FIELD_NAMES)) {
                0 -> startDate = customScalarAdapters.h<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
                1 -> endDate = customScalarAdapters.h<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
                // Program is optional: it stays null if absent, while the two dates fall through
                // to the required-field check below.
                2 -> program = pb.b_2.b(pb.b_2.c(ProgramAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Missing required fields fail with an error naming the field
        return EpgEventFragment(
            startDate = startDate ?: pb.f_2.a(reader, "startDate"),
            endDate = endDate ?: pb.f_2.a(reader, "endDate"),
            program = program,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: EpgEventFragment,
    ) {
        // toJson writes the fields in the same order as FIELD_NAMES, with a null program passed to
        // the same wrapped adapter used for reading.
        writer.G("startDate")
        customScalarAdapters.h<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.startDate)
        writer.G("endDate")
        customScalarAdapters.h<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.endDate)
        writer.G("program")
        pb.b_2.b(pb.b_2.c(ProgramAdapter, true)).toJson(writer, customScalarAdapters, value.program)
    }
}
