/*
 * Maps a ResumeBlockQuery.Asset that carries __typename, id, up to three type-specific parts and a
 * restriction part that is read on every call. fromJson reads the two plain fields, then runs
 * three separate pb.n_2.c checks against "Movie", "Episode" and "SportsMatch". Each passing check
 * calls z() and hands off to its own adapter. Finally fromJson calls z() again and reads the
 * restriction part with SportsMatchFragmentAdapter2. toJson writes the plain fields, then each
 * non-null type part, then the restriction part, in that order.
 */
package app.graphql.adapters2

import app.blocks.ResumeBlockQuery
import app.graphql.response.SportsMatchFragmentAdapter2

internal object MediaItemAdapter2 : pb.a_2<ResumeBlockQuery.Asset> {
    private val  responseNames = listOf(
        "__typename",
        "id"
    )


    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ResumeBlockQuery.Asset {
        var __typename: String? = null
        var id: String? = null
        while (true) {
            when (reader.b2(responseNames)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike id, a missing __typename has no fallback and stops parsing with
        // IllegalStateException, because the type checks below need it.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        // Each check is evaluated on its own, not as an else-chain. If only the "Episode" check
        // returns true, onMovie and onSportsMatch stay null and onEpisode holds
        // ResumePositionAdapter2's result.
        val asPlayableAsset = if (pb.n_2.c(pb.n_2.h("Movie"),
                customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            ResumePositionFragmentAdapter.fromJson(reader, customScalarAdapters)
        } else null

        val asStreamableAsset = if (pb.n_2.c(pb.n_2.h("Episode"),
                customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            ResumePositionAdapter2.fromJson(reader, customScalarAdapters)
        } else null

        val asEventAsset = if (pb.n_2.c(pb.n_2.h("SportsMatch"),
                customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            ResumeAdapter.fromJson(reader, customScalarAdapters)
        } else null

        // This z() runs whatever the checks returned, so SportsMatchFragmentAdapter2 reads after
        // it in every case.
        reader.z()
        val assetRestrictionFragmentOnAsset =
            SportsMatchFragmentAdapter2.fromJson(reader, customScalarAdapters)


        return ResumeBlockQuery.Asset(
            __typename = __typename!!,
            id = id ?: pb.f_2.a(reader, "id"),
            onMovie = asPlayableAsset,
            onEpisode = asStreamableAsset,
            onSportsMatch = asEventAsset,
            assetRestrictionFragmentOnAsset = assetRestrictionFragmentOnAsset
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2,
                        value: ResumeBlockQuery.Asset) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("id")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
        // Null type parts are skipped entirely, matching the checks in fromJson, while the
        // restriction part below is written unconditionally.
        if (value.onMovie != null) {
            ResumePositionFragmentAdapter.toJson(writer, customScalarAdapters, value.onMovie)
        }
        if (value.onEpisode != null) {
            ResumePositionAdapter2.toJson(writer, customScalarAdapters, value.onEpisode)
        }
        if (value.onSportsMatch != null) {
            ResumeAdapter.toJson(writer, customScalarAdapters, value.onSportsMatch)
        }
        SportsMatchFragmentAdapter2.toJson(writer, customScalarAdapters, value.assetRestrictionFragmentOnAsset)
    }
}
