/*
 * Converts EpgEvent2Fragment to and from JSON using the field names start, end and program. Both
 * timestamps go through the adapter taken from customScalarAdapters for TimestampType.type, read
 * and written as Long. Program is handed to Program2Adapter, which passes the nested object on to
 * Program2FragmentAdapter.
 */
package app.epg

import app.graphql.TimestampType
import apollo.api.e0_2

object EpgEvent2FragmentAdapter : pb.a_2<EpgEvent2Fragment> {
    private val FIELD_NAMES = listOf("start", "end", "program")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: e0_2,
    ): EpgEvent2Fragment {
        var start: Long? = null
        var end: Long? = null
        var program: EpgEvent2Fragment.Program? = null

        while (true) {
            // The index follows FIELD_NAMES order: 0 is start, 1 is end and 2 is program. Any
            // other value ends the loop, and a repeated index overwrites the value read earlier.
            when (reader.b2(FIELD_NAMES)) {
                0 -> start = customScalarAdapters.h<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
                1 -> end = customScalarAdapters.h<Long>(TimestampType.type).fromJson(reader, customScalarAdapters)
                // Only program may be missing without an error; if it is never read, it stays
                // null.
                2 -> program = pb.b_2.b(pb.b_2.c(Program2Adapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Missing required fields fail with an error naming the field
        return EpgEvent2Fragment(
            start = start ?: pb.f_2.a(reader, "start"),
            end = end ?: pb.f_2.a(reader, "end"),
            program = program,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: EpgEvent2Fragment,
    ) {
        writer.G("start")
        customScalarAdapters.h<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.start)
        writer.G("end")
        customScalarAdapters.h<Long>(TimestampType.type).toJson(writer, customScalarAdapters, value.end)
        writer.G("program")
        pb.b_2.b(pb.b_2.c(Program2Adapter, true)).toJson(writer, customScalarAdapters, value.program)
    }
}
