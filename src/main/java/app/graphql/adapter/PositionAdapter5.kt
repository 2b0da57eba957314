/*
 * Reads and writes a ResumePosition that holds a single Int position, using b_2.b in both
 * directions.
 */
package app.graphql.adapter

import app.graphql.query.GetCompilationByIdQuery.ResumePosition
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

/**
 * GraphQL response adapter for [ResumePosition].
 */
object PositionAdapter5 : a_2<ResumePosition> {
    private val FIELD_NAMES = listOf("position")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2,
    ): ResumePosition {
        // Starts null so that an object that never matches index 0 can be detected by the check
        // below.
        var position: Int? = null
        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                0 -> position = b_2.b.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // position is the only field and the only one checked; an object that lacks it reaches
        // this call with position still null.
        if (position == null) pb.f_2.a(reader, "position")
        return ResumePosition(
            position = position,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: ResumePosition,
    ) {
        // The write side applies no check and uses the same b_2.b adapter as the read side.
        writer.G("position")
        b_2.b.toJson(writer, customScalarAdapters, value.position)
    }
}
