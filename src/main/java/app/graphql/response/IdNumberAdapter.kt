/*
 * Reads and writes EpisodeFragment.Season, imported as IdNumber, as a JSON object with a required
 * id and a nullable number.
 */
package app.graphql.response

import app.graphql.response.EpisodeFragment.Season as IdNumber

object IdNumberAdapter : pb.a_2<IdNumber> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "number",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): IdNumber {
        var id: String? = null
        var number: Int? = null
        while (true) {
            // Branch indexes follow the order of RESPONSE_NAMES, so reordering that list changes
            // which field each branch fills.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> number = pb.b_2.k.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only id falls back to pb.f_2.a when absent; number simply stays null.
        return IdNumber(
            id = id ?: pb.f_2.a(reader, "id"),
            number = number,
        )
    }

    /**
     * number is written even when null, through the same pb.b_2.k adapter that reads it.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: IdNumber) {
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        writer.G("number")
        pb.b_2.k.toJson(writer, customScalarAdapters, value.number)
    }
}
