/*
 * Reads and writes GetExtraByIdQuery.Data. Its two fields, extra and clip, are delegated to
 * ExtraFragmentDataAdapter and ClipCoverAdapter through b_2.c and b_2.b, with the same wrappers
 * used in both directions.
 */
package app.graphql.adapter

import app.graphql.query.GetExtraByIdQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ClipExtraAdapter: a_2<GetExtraByIdQuery.Data> {

    private val responseNames = listOf("extra", "clip")

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): GetExtraByIdQuery.Data {
        var extra: GetExtraByIdQuery.Extra? = null
        var clip: GetExtraByIdQuery.Clip? = null

        // Index 0 fills extra and index 1 fills clip, matching responseNames. Any other result
        // ends the loop.
        while (true) {
            when(reader.b2(responseNames)) {
                0 ->  extra = b_2.b(b_2.c(ExtraFragmentDataAdapter, true)).fromJson(reader, customScalarAdapters)
                1 ->  clip = b_2.b(b_2.c(ClipCoverAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field has a pb.f_2.a fallback, so if extra or clip is never read, Data is built
        // with that field null.
        return GetExtraByIdQuery.Data(
            extra = extra,
            clip = clip,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: GetExtraByIdQuery.Data
    ) {
        writer.G("extra")
        b_2.b(b_2.c(ExtraFragmentDataAdapter, true)).toJson(writer, customScalarAdapters, value.extra)
        writer.G("clip")
        b_2.b(b_2.c(ClipCoverAdapter, true)).toJson(writer, customScalarAdapters, value.clip)
    }
}
