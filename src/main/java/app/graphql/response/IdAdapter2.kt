/*
 * Reads and writes ResumePosition.ExtraVideo as a JSON object that holds only an id string.
 */
package app.graphql.response

import app.graphql.response.ResumePosition.ExtraVideo


object IdAdapter2 : pb.a_2<ExtraVideo> {
    private val RESPONSE_NAMES = listOf("id")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ExtraVideo {
        var id: String? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // If id never appears, the variable stays null and pb.f_2.a receives the field name before
        // ExtraVideo is built.
        if (id == null) {
            pb.f_2.a(reader, "id")
        }
        return ExtraVideo(id = id)
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: ExtraVideo,
    ) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    }
}
