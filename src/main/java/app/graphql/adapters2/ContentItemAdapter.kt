/*
 * Turns one element of a LandscapeBlockQuery block's asset list into an Asset and back. fromJson
 * first reads __typename. Then it tests six type conditions, and for each one that holds it calls
 * reader.z() and passes the reader to that type's adapter. Last, it reads
 * AssetRestrictionFragmentOnAsset through SportsMatchFragmentAdapter2 when the isPersonalized
 * condition holds. toJson writes __typename and then each non-null part, in the same order
 * fromJson fills them.
 */
package app.graphql.adapters2

import app.blocks.LandscapeBlockQuery
import app.graphql.response.AssetRestrictionFragmentOnAsset
import app.graphql.response.SportsMatchFragmentAdapter2

object ContentItemAdapter : pb.a_2<LandscapeBlockQuery.Asset> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LandscapeBlockQuery.Asset {
        // Every on* holder and the fragment start null and are set only by their own branch below,
        // so null in the result means that condition did not hold.
        var __typename: String? = null
        var onCompilationItem: LandscapeBlockQuery.OnCompilationItem? = null
        var onSportsMatch: LandscapeBlockQuery.OnSportsMatch? = null
        var onMovie: LandscapeBlockQuery.OnMovie? = null
        var onExtra: LandscapeBlockQuery.OnExtra? = null
        var onEpisode: LandscapeBlockQuery.OnEpisode? = null
        var onClip: LandscapeBlockQuery.OnClip? = null
        var assetRestrictionFragmentOnAsset: AssetRestrictionFragmentOnAsset? = null

        // Only index 0 (__typename) is handled; any other result of b2 ends the loop.
        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // check throws IllegalStateException with this message when __typename is absent, so every
        // type test below gets a non-null name.
        check(__typename != null) {
            "__typename was not found"
        }

        // each matching type condition reads the same object again
        if (pb.n_2.c(pb.n_2.h("CompilationItem"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onCompilationItem = ResumableItemAdapter.fromJson(reader, customScalarAdapters)
        }


        // These are separate ifs, not else-ifs: if both the CompilationItem and SportsMatch
        // conditions hold, both holders are filled, each after its own reader.z().
        if (pb.n_2.c(pb.n_2.h("SportsMatch"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onSportsMatch = ProgressAdapter.fromJson(reader, customScalarAdapters)
        }


        if (pb.n_2.c(pb.n_2.h("Movie"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onMovie = ProgressItemAdapter.fromJson(reader, customScalarAdapters)
        }


        if (pb.n_2.c(pb.n_2.h("Extra"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onExtra = TypenameInfoAdapter.fromJson(reader, customScalarAdapters)
        }


        if (pb.n_2.c(pb.n_2.h("Episode"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onEpisode = ResumePositionAdapter.fromJson(reader, customScalarAdapters)
        }


        if (pb.n_2.c(pb.n_2.h("Clip"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onClip = ModuleItemAdapter.fromJson(reader, customScalarAdapters)
        }


        // This test passes null in place of __typename and uses pb.n_2.i rather than pb.n_2.h, so
        // its outcome cannot depend on the type name read above.
        if (pb.n_2.c(pb.n_2.i("isPersonalized"), customScalarAdapters.c, null, customScalarAdapters.d, null)) {
            reader.z()
            assetRestrictionFragmentOnAsset = SportsMatchFragmentAdapter2.fromJson(reader, customScalarAdapters)
        }

        // __typename is smart-cast to String here by the earlier check, so the result always
        // carries a name.
        return LandscapeBlockQuery.Asset(
            __typename = __typename,
            onCompilationItem = onCompilationItem,
            onSportsMatch = onSportsMatch,
            onMovie = onMovie,
            onExtra = onExtra,
            onEpisode = onEpisode,
            onClip = onClip,
            assetRestrictionFragmentOnAsset = assetRestrictionFragmentOnAsset
        )
    }

    /**
     * Each part adapter gets the writer straight after __typename, with no key of its own, and
     * parts left null are skipped entirely.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: LandscapeBlockQuery.Asset) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        if (value.onCompilationItem != null) {
            ResumableItemAdapter.toJson(writer, customScalarAdapters, value.onCompilationItem)
        }
        if (value.onSportsMatch != null) {
            ProgressAdapter.toJson(writer, customScalarAdapters, value.onSportsMatch)
        }
        if (value.onMovie != null) {
            ProgressItemAdapter.toJson(writer, customScalarAdapters, value.onMovie)
        }
        if (value.onExtra != null) {
            TypenameInfoAdapter.toJson(writer, customScalarAdapters, value.onExtra)
        }
        if (value.onEpisode != null) {
            ResumePositionAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
        }
        if (value.onClip != null) {
            ModuleItemAdapter.toJson(writer, customScalarAdapters, value.onClip)
        }
        if (value.assetRestrictionFragmentOnAsset != null) {
            SportsMatchFragmentAdapter2.toJson(writer, customScalarAdapters, value.assetRestrictionFragmentOnAsset)
        }
    }
}
