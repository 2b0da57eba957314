/*
 * Reads and writes SingleBlockQuery.MovieResumePosition, whose only field is position.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery

object PositionAdapter2 : pb.a_2<SingleBlockQuery.MovieResumePosition> {
    private val RESPONSE_NAMES = listOf<String>(
        "position"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): SingleBlockQuery.MovieResumePosition {
        var position_: Int? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // position goes through pb.b_2.b into an Int, not through the pb.b_2.a used for
                // string fields, and toJson uses pb.b_2.b as well.
                0 -> position_ = pb.b_2.b.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no position was read, the pb.f_2.a fallback supplies it, given the field name.
        val position = position_ ?: pb.f_2.a(reader, "position")

        return SingleBlockQuery.MovieResumePosition((position)) }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: SingleBlockQuery.MovieResumePosition
    ) {
        writer.G("position")
        pb.b_2.b.toJson(writer, customScalarAdapters, value.position)
    }
}
