/*
 * Converts GetSportsMatchHighlightsQuery.OnSportsMatch to and from its one extras list. The list
 * items pass through ContentItemAdapter8, wrapped as b_2.d(..., false), then b_2.b, then b_2.a, in
 * both directions.
 */
package app.graphql.adapter

import app.graphql.query.GetSportsMatchHighlightsQuery.OnSportsMatch
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ExtrasAdapter: a_2<OnSportsMatch> {

    private val responseNames = listOf("extras")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): OnSportsMatch {

        var extras: List<app.graphql.query.GetSportsMatchHighlightsQuery.Extra?>? = null

        while (true) {
            when(reader.b2(responseNames)) {
                0 -> extras =
                    b_2.a(b_2.b(b_2.d(ContentItemAdapter8, false))).fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }

        return OnSportsMatch(
            extras = extras ?: pb.f_2.a(reader, "extras"),
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: OnSportsMatch
    ) {
        writer.G("extras")
        b_2.a(b_2.b(b_2.d(ContentItemAdapter8, false))).toJson(writer, customScalarAdapters, value.extras)
    }
}
