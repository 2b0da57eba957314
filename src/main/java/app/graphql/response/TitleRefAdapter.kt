/*
 * Reads and writes SportsMatchFragment.SportsStage as two required fields, id and title, in that
 * order.
 */
package app.graphql.response

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object TitleRefAdapter : a_2<SportsMatchFragment.SportsStage> {
    private val RESPONSE_NAMES = listOf("id", "title")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SportsMatchFragment.SportsStage {
        var id: String? = null
        var title: String? = null

        // Branch 0 is id and 1 is title, matching RESPONSE_NAMES. Any other value ends the loop,
        // and a field seen twice keeps its later value.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> title = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Both fields are checked, so a stage missing either one has that field's name passed to
        // pb.f_2.a before the constructor runs.
        if (id == null) pb.f_2.a(reader, "id")
        if (title == null) pb.f_2.a(reader, "title")

        return SportsMatchFragment.SportsStage(
            id = id,
            title = title
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SportsMatchFragment.SportsStage) {
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("title")
        b_2.a.toJson(writer, customScalarAdapters, value.title)
    }
}
