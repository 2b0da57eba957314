/*
 * Reads and writes ResumePosition.MovieVideo, whose only field is a required id.
 */
package app.graphql.response

object IdAdapter3 : pb.a_2<ResumePosition.MovieVideo> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ResumePosition.MovieVideo {
        var id: String? = null
        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                // A repeated result 0 overwrites the id, so the last one read wins.
                0 -> id = pb.b_2.a.fromJson(
                    reader, customScalarAdapters
                )
                else -> break
            }
        }
        // There is no second pass and no fragment here. If the loop never produced result 0, the
        // id is absent and parsing fails with IllegalStateException.
        if (id == null) {
            pb.f_2.a(reader, "id")
            throw IllegalStateException()
        }
        return ResumePosition.MovieVideo(
            id = id
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: ResumePosition.MovieVideo) {
        writer.G(RESPONSE_NAME_ID)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf(RESPONSE_NAME_ID, )
    const val RESPONSE_NAME_ID = "id"
}
