/*
 * Converts a JSON object holding only an id field to and from Id, the local alias of
 * ResumePosition.CompilationItemVideo.
 */
package app.graphql.response

import app.graphql.response.ResumePosition.CompilationItemVideo as Id

object IdAdapter : pb.a_2<Id> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Id {
        var id: String? = null
        while (true) {
            // Index 0 matches "id" in RESPONSE_NAMES; any other result ends the loop.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id is passed by name to pb.f_2.a rather than left null.
        return Id(
            id = id ?: pb.f_2.a(reader, "id"),
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Id) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    }
}
