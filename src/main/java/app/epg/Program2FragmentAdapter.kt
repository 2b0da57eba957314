/*
 * Reads and writes a program whose contents depend on its concrete GraphQL type. fromJson first
 * scans only for __typename, then tests it against seven type conditions one after another. For
 * each condition that holds, it rereads the object through the matching adapter and keeps the
 * result, leaving the other fields null. toJson mirrors this by writing __typename, then each
 * non-null fragment through the same adapter that produced it.
 */
package app.epg

import apollo.api.e0_2
import app.graphql.response.AssetDetailsAdapter
import app.graphql.response.CatalogItemAdapter
import app.graphql.response.ClipAdapter
import app.graphql.response.ContentDetailsAdapter2
import app.graphql.response.ContentItemAdapter
import app.graphql.response.EpisodeAdapter
import app.graphql.response.ProgramDetailsAdapter

object Program2FragmentAdapter : pb.a_2<Program2Fragment> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: e0_2,
    ): Program2Fragment {
        var typename: String? = null

        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the wrappers, a missing __typename here throws IllegalStateException with this
        // message, because every type check below needs it.
        checkNotNull(typename) { "__typename was not found" }
        // Each fragment is read only when the type condition matches the object's __typename
        val epgEntry2Fragment =
            takeIf {
                // takeIf runs on the adapter object itself, which serves only as a non-null
                // marker. When the check is false the result is null, so the let block and its
                // reread are skipped.
                pb.n_2.c(pb.n_2.h("EpgEntryV2"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
            }?.let {
                // Every fragment read is preceded by this call, so each adapter starts from the
                // same point however far the previous one consumed.
                reader.z()
                ContentDetailsAdapter2.fromJson(reader, customScalarAdapters)
            }

        val compilationItemFragment =
            takeIf {
                // Each check is a separate expression rather than an else-if branch, so one
                // check's outcome does not stop the next from being tested and read.
                pb.n_2.c(pb.n_2.h("CompilationItem"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
            }?.let {
                reader.z()
                ProgramDetailsAdapter.fromJson(reader, customScalarAdapters)
            }

        val sportsMatchFragment =
            takeIf {
                pb.n_2.c(pb.n_2.h("SportsMatch"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
            }?.let {
                reader.z()
                ContentItemAdapter.fromJson(reader, customScalarAdapters)
            }

        val movieFragment =
            takeIf {
                pb.n_2.c(pb.n_2.h("Movie"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
            }?.let {
                reader.z()
                // Example: if only the Movie check passes, AssetDetailsAdapter is the only
                // fragment adapter that runs, and the other six fields stay null.
                AssetDetailsAdapter.fromJson(reader, customScalarAdapters)
            }

        val extraFragment =
            takeIf {
                pb.n_2.c(pb.n_2.h("Extra"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
            }?.let {
                reader.z()
                CatalogItemAdapter.fromJson(reader, customScalarAdapters)
            }

        val episodeFragment =
            takeIf {
                pb.n_2.c(pb.n_2.h("Episode"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
            }?.let {
                reader.z()
                EpisodeAdapter.fromJson(reader, customScalarAdapters)
            }

        val clipFragment =
            takeIf {
                pb.n_2.c(pb.n_2.h("Clip"), customScalarAdapters.c, typename, customScalarAdapters.d, null)
            }?.let {
                reader.z()
                ClipAdapter.fromJson(reader, customScalarAdapters)
            }

        return Program2Fragment(
            __typename = typename,
            epgEntry2Fragment = epgEntry2Fragment,
            _compilationItemFragment = compilationItemFragment,
            _sportsMatchFragment = sportsMatchFragment,
            _movieFragment = movieFragment,
            _extraFragment = extraFragment,
            _episodeFragment = episodeFragment,
            _clipFragment = clipFragment,
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: e0_2,
        value: Program2Fragment,
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // Fragments are written in the same order fromJson reads them, and a null field means its
        // adapter is not called at all.
        if (value.epgEntry2Fragment != null) {
            ContentDetailsAdapter2.toJson(writer, customScalarAdapters, value.epgEntry2Fragment)
        }
        if (value._compilationItemFragment != null) {
            ProgramDetailsAdapter.toJson(writer, customScalarAdapters, value._compilationItemFragment)
        }
        if (value._sportsMatchFragment != null) {
            ContentItemAdapter.toJson(writer, customScalarAdapters, value._sportsMatchFragment)
        }
        if (value._movieFragment != null) {
            AssetDetailsAdapter.toJson(writer, customScalarAdapters, value._movieFragment)
        }
        if (value._extraFragment != null) {
            CatalogItemAdapter.toJson(writer, customScalarAdapters, value._extraFragment)
        }
        if (value._episodeFragment != null) {
            EpisodeAdapter.toJson(writer, customScalarAdapters, value._episodeFragment)
        }
        if (value._clipFragment != null) {
            ClipAdapter.toJson(writer, customScalarAdapters, value._clipFragment)
        }
    }
}
