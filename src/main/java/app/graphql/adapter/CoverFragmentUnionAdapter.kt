/*
 * Turns one block asset into a SingleBlockQuery.BlockAsset holding its __typename plus up to
 * fifteen optional fragments, each filled only when its n_2.c check passes. fromJson reads
 * __typename first, then runs the fifteen checks in a fixed order, calling reader.z() before each
 * fragment adapter it uses, so several fragments can be filled from one object. toJson mirrors
 * that order: one __typename entry, then every non-null fragment written by its own adapter into
 * the same writer.
 */
package app.graphql.adapter


import app.graphql.query.SingleBlockQuery
import de.ixviren.graphql.schema.fragment.BrandCoverFragment
import de.ixviren.graphql.schema.fragment.BrandCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.ClipCoverFragment
import de.ixviren.graphql.schema.fragment.ClipCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.EpgFragment
import de.ixviren.graphql.schema.fragment.EpgFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.GenreItemCoverFragment
import de.ixviren.graphql.schema.fragment.GenreItemCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.PageTeaserCoverFragment
import de.ixviren.graphql.schema.fragment.PageTeaserCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.PlaylistFragment
import de.ixviren.graphql.schema.fragment.PlaylistFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment
import de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SportFragment
import de.ixviren.graphql.schema.fragment.SportFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.TeaserCoverFragment
import de.ixviren.graphql.schema.fragment.TeaserCoverFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2
import kotlin.collections.listOf

/**
 * Reads __typename, then rewinds and reads every fragment whose condition holds for it.
 */
object CoverFragmentUnionAdapter : a_2<SingleBlockQuery.BlockAsset> {

    /**
     * A missing __typename fails here with an exception before any check runs, while the other
     * adapters nearby pass absent fields to pb.f_2.a. Each check passes the same trailing
     * arguments: customScalarAdapters.c, the read __typename, customScalarAdapters.d and null.
     * Only the first argument, the condition, changes from one fragment to the next.
     */
    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): SingleBlockQuery.BlockAsset {
        // Every fragment variable ends either as its adapter's result or as null. None is left
        // unset before the return.
        var resumeMovieCoverFragment: ResumeMovieCoverFragment?
        var movieCoverFragment: MovieCoverFragment?
        var seriesCoverFragment: SeriesCoverFragment?
        var brandCoverFragment: BrandCoverFragment?
        var episodeCoverFragment: EpisodeCoverFragment?
        var epgFragment: EpgFragment?
        var compilationCoverFragment: CompilationCoverFragment?
        var teaserCoverFragment: TeaserCoverFragment?
        var genreItemCoverFragment: GenreItemCoverFragment?
        var sportsMatchCoverFragment: SportsMatchCoverFragment?
        var sportFragment: SportFragment?
        var extraCoverFragment: ExtraCoverFragment?
        var clipCoverFragment: ClipCoverFragment?
        var pageTeaserCoverFragment: PageTeaserCoverFragment?
        var playlistFragment: PlaylistFragment?

        var __typename: String?

        __typename = null
        // RESPONSE_NAMES has only index 0, so the loop stores __typename whenever the result is 0
        // and stops on any other result. If the name comes back as 0 more than once, the later
        // value overwrites the earlier one.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The resume-movie condition joins the "Movie" type string and the variable name
        // "includeResumePosition" with n_2.b.
        resumeMovieCoverFragment = if (n_2.c(
                n_2.b(n_2.h("Movie"), n_2.i("includeResumePosition"
                )), customScalarAdapters.c, __typename, customScalarAdapters.d, null
            )
        ) {
            // z() must stay in front of the fragment read. Without it, the adapter would get the
            // reader exactly as the __typename loop or the previous fragment left it.
            reader.z()
            ResumeMovieCoverFragmentImpl_ResponseAdapter.ResumeMovieCoverFragment.fromJson(reader, customScalarAdapters)
        } else null

        // This condition differs from the resume-movie one only by the n_2.g around the variable
        // term. The two movie fragments are therefore decided by the same type string and the same
        // variable.
        movieCoverFragment = if (n_2.c(
                n_2.b(n_2.h("Movie"), n_2.g(n_2.i("includeResumePosition"))), customScalarAdapters.c, __typename, customScalarAdapters.d, null
            )
        ) {
            reader.z()
            MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader, customScalarAdapters)
        } else null

        // From Series onward, every condition except Clip's is a single n_2.h type string with no
        // variable term.
        seriesCoverFragment = if (n_2.c(
                n_2.h("Series"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // The checks are independent. A failed check sets only its own fragment to null and does
        // not skip the checks after it.
        brandCoverFragment = if (n_2.c(
                n_2.h("Brand"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            BrandCoverFragmentImpl_ResponseAdapter.BrandCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        episodeCoverFragment = if (n_2.c(
                n_2.h("Episode"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
        ) {
            reader.z()
            EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // The EpgFragment is selected by the type string "EpgEntry", not by a string matching the
        // fragment's name. Renaming the fragment leaves this check unchanged.
        epgFragment = if (n_2.c(
                n_2.h("EpgEntry"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
            ) {
            reader.z()
            EpgFragmentImpl_ResponseAdapter.EpgFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        compilationCoverFragment = if (n_2.c(
                n_2.h("Compilation"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
            ) {
            reader.z()
            CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // Teaser and PageTeaser are tested with their own strings in separate checks and stored in
        // separate fields.
        teaserCoverFragment = if (n_2.c(
                n_2.h("Teaser"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
            ) {
            reader.z()
            TeaserCoverFragmentImpl_ResponseAdapter.TeaserCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        genreItemCoverFragment = if (n_2.c(
                n_2.h("GenreItem"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
            ) {
            reader.z()
            GenreItemCoverFragmentImpl_ResponseAdapter.GenreItemCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // SportsMatch and Sport are likewise separate strings feeding separate fields, and both
        // checks always run.
        sportsMatchCoverFragment = if (n_2.c(
                n_2.h("SportsMatch"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
            ) {
            reader.z()
            SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        sportFragment = if (n_2.c(
                n_2.h("Sport"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
            ) {
            reader.z()
            SportFragmentImpl_ResponseAdapter.SportFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        extraCoverFragment = if (n_2.c(
                n_2.h("Extra"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
            ) {
            reader.z()
            ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // The clip condition pairs the "Clip" type string with the variable name
        // "includeClipsAssets" through n_2.b, the same way the resume-movie check pairs "Movie"
        // with "includeResumePosition".
        clipCoverFragment = if (n_2.c(
                n_2.b(n_2.h("Clip"), n_2.i("includeClipsAssets")), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
            ) {
            reader.z()
            ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        pageTeaserCoverFragment = if (n_2.c(
                n_2.h("PageTeaser"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
            ) {
            reader.z()
            PageTeaserCoverFragmentImpl_ResponseAdapter.PageTeaserCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }

        // Here the result is assigned inside each branch instead of from an if-expression. Both
        // forms leave playlistFragment null when the check fails.
        if (n_2.c(
                n_2.h("Playlist"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)
            ) {
            reader.z()
            playlistFragment = PlaylistFragmentImpl_ResponseAdapter.PlaylistFragment.fromJson(reader, customScalarAdapters)
        } else {
            playlistFragment = null
        }

        // Arguments are positional: __typename first, then the fragments in the order they were
        // checked. If n_2.c fails for every condition, the result holds only __typename and
        // fifteen nulls.
        return SingleBlockQuery.BlockAsset(
            __typename,
            resumeMovieCoverFragment,
            movieCoverFragment,
            seriesCoverFragment,
            brandCoverFragment,
            episodeCoverFragment,
            epgFragment,
            compilationCoverFragment,
            teaserCoverFragment,
            genreItemCoverFragment,
            sportsMatchCoverFragment,
            sportFragment,
            extraCoverFragment,
            clipCoverFragment,
            pageTeaserCoverFragment,
            playlistFragment
        )
    }

    /**
     * A null fragment writes nothing. An object with one filled fragment is therefore written as
     * the __typename entry plus whatever that one adapter writes.
     */
    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: SingleBlockQuery.BlockAsset
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)
        // Unlike __typename, no writer.G call comes before a fragment's output. Each fragment
        // adapter writes straight into the shared writer.
        if (value.resumeMovieCoverFragment != null) {
            ResumeMovieCoverFragmentImpl_ResponseAdapter.ResumeMovieCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.resumeMovieCoverFragment
            )
        }
        // The movie and resume-movie fragments are written on presence alone, so both appear if
        // both were filled on read.
        if (value.movieCoverFragment != null) {
            MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.movieCoverFragment
            )
        }
        if (value.seriesCoverFragment != null) {
            SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.seriesCoverFragment
            )
        }
        if (value.brandCoverFragment != null) {
            BrandCoverFragmentImpl_ResponseAdapter.BrandCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.brandCoverFragment
            )
        }
        if (value.episodeCoverFragment != null) {
            EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.episodeCoverFragment
            )
        }
        if (value.epgFragment != null) {
            EpgFragmentImpl_ResponseAdapter.EpgFragment.toJson(writer, customScalarAdapters, value.epgFragment)
        }
        if (value.compilationCoverFragment != null) {
            CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.compilationCoverFragment
            )
        }
        if (value.teaserCoverFragment != null) {
            TeaserCoverFragmentImpl_ResponseAdapter.TeaserCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.teaserCoverFragment
            )
        }
        if (value.genreItemCoverFragment != null) {
            GenreItemCoverFragmentImpl_ResponseAdapter.GenreItemCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.genreItemCoverFragment
            )
        }
        if (value.sportsMatchCoverFragment != null) {
            SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.sportsMatchCoverFragment
            )
        }
        if (value.sportFragment != null) {
            SportFragmentImpl_ResponseAdapter.SportFragment.toJson(writer, customScalarAdapters, value.sportFragment)
        }
        if (value.extraCoverFragment != null) {
            ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.extraCoverFragment
            )
        }
        // The clip fragment is written whenever it is non-null. The includeClipsAssets condition
        // is not checked again on output.
        if (value.clipCoverFragment != null) {
            ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.clipCoverFragment
            )
        }
        if (value.pageTeaserCoverFragment != null) {
            PageTeaserCoverFragmentImpl_ResponseAdapter.PageTeaserCoverFragment.toJson(
                writer,
                customScalarAdapters,
                value.pageTeaserCoverFragment
            )
        }
        // Playlist is written last, matching its place as the last check in fromJson.
        if (value.playlistFragment != null) {
            PlaylistFragmentImpl_ResponseAdapter.PlaylistFragment.toJson(
                writer,
                customScalarAdapters,
                value.playlistFragment
            )
        }
    }

    /**
     * Holds one name, so index 0 is the only result the read loop treats as a field. A new field
     * would need its name here at the index its when branch matches.
     */
    private val RESPONSE_NAMES = listOf("__typename")
}
