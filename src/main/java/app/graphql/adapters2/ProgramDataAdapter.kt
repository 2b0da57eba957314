/*
 * Converts an EPG event of the top-10 block assets query. Its single optional "program" member is
 * delegated to EpgRefAdapter inside a buffered object.
 */
package app.graphql.adapters2

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.blocks.Top10BlockAssetsQuery.EpgEvent
import app.blocks.Top10BlockAssetsQuery.Program

object ProgramDataAdapter : Adapter<EpgEvent> {
    private val FIELD_NAMES = listOf("program")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): EpgEvent {
        var program: Program? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // The true flag buffers the program object so that EpgRefAdapter can rewind within
                // it. A JSON null program, or no program member at all, leaves program null.
                0 -> program = Adapters.nullable(
                    Adapters.obj(
                        EpgRefAdapter,
                        true
                    )
                ).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        return EpgEvent(
            program = program
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: EpgEvent,
    ) {
        writer.name("program")
        // Writing uses the same buffered nullable wrapper, which emits JSON null when
        // value.program is null.
        Adapters.nullable(Adapters.obj(EpgRefAdapter, true)).toJson(writer, customScalarAdapters, value.program)
    }
}
