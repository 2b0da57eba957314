/*
 * Reads and writes a Top10 program whose only direct field is __typename. The EpgEntry part is
 * optional: TitleDetailsAdapter parses it only when the type check on __typename against
 * "EpgEntry" passes. The result therefore carries either a filled onEpgEntry or null.
 */
package app.graphql.adapters2

import app.blocks.Top10BlockAssetsQuery.OnEpgEntry
import app.blocks.Top10BlockAssetsQuery.Program

object EpgRefAdapter : pb.a_2<Program> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Program {
        var typename: String? = null
        var onEpgEntry: OnEpgEntry? = null

        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Kotlin's error() throws IllegalStateException, so a missing __typename stops parsing
        // here. This has to happen before the type check below, which uses typename.
        if (typename == null) error("__typename was not found")

        // Only read the fragment when the type condition holds
        if (pb.n_2.c(pb.n_2.h("EpgEntry"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
            reader.z()
            onEpgEntry = TitleDetailsAdapter.fromJson(reader, customScalarAdapters)
        }
        return Program(__typename = typename, onEpgEntry = onEpgEntry)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Program) {
        with(writer) {
            G("__typename")
            pb.b_2.a.toJson(this, customScalarAdapters, value.__typename)
            // When onEpgEntry is null, only __typename is written. For example, a program whose
            // type check failed on read writes back just that one key.
            value.onEpgEntry?.let { TitleDetailsAdapter.toJson(this, customScalarAdapters, it) }
        }
    }
}
