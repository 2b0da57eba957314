/*
 * Reads and writes the top-level Data of SportsCompetitionQuery. Its single page field is
 * delegated to SportsPageAdapter through the b_2.c and b_2.b wrappers, which are built the same
 * way for reading and writing.
 */
package app.graphql.adapter

import app.graphql.query.SportsCompetitionQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object PageAdapter : a_2<SportsCompetitionQuery.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("page")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SportsCompetitionQuery.Data {
        var page: SportsCompetitionQuery.Page? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> page = b_2.b(b_2.c(SportsPageAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // page has no fallback, so it is null when reader.b2 returned no 0 before the loop ended.
        return SportsCompetitionQuery.Data(
            page = page
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SportsCompetitionQuery.Data) {
        writer.G("page")
        b_2.b(b_2.c(SportsPageAdapter, true)).toJson(writer, customScalarAdapters, value.page)
    }
}
