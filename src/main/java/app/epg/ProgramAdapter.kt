/*
 * Reads and writes the program wrapper of EpgEventFragment. __typename is taken first, then
 * ProgramFragmentAdapter reads the same object again in full, and its result becomes
 * programFragment.
 */
package app.epg

import apollo.api.e0_2

object ProgramAdapter : pb.a_2<EpgEventFragment.Program> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: e0_2
    ): EpgEventFragment.Program {
        var typename: String? = null

        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment reads all of its fields
        reader.z()
        val programFragment = ProgramFragmentAdapter.fromJson(reader, customScalarAdapters)

        return EpgEventFragment.Program(
            __typename = typename ?: pb.f_2.a(reader, "__typename"),
            programFragment = programFragment,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: EpgEventFragment.Program
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No name is passed for the fragment, so ProgramFragmentAdapter.toJson is called right
        // after __typename on the same writer.
        ProgramFragmentAdapter.toJson(writer, customScalarAdapters, value.programFragment)
    }
}
