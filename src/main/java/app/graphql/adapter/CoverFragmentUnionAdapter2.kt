/*
 * Parses a playable asset whose concrete type is decided by __typename and fills in whichever
 * cover fragments apply. fromJson first reads __typename, then calls pb.n_2.c with each of five
 * type names, customScalarAdapters.c, __typename and customScalarAdapters.d. For each true result
 * it calls reader.z and parses the same object again with that fragment's adapter, so several
 * fragments can be filled from one object. toJson writes __typename and then every non-null
 * fragment into one object.
 */
package app.graphql.adapter


import app.graphql.query.GetPlayableAssetByIdQuery.Asset
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragment
import de.ixviren.graphql.schema.fragment.ResumeMovieCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragmentImpl_ResponseAdapter

object CoverFragmentUnionAdapter2 : pb.a_2<Asset> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Asset {
    var __typename: String? = null
    // Each fragment field stays null unless its type check below returns true, and toJson skips
    // the fields that are still null.
    var episode: EpisodeCoverFragment? = null
    var resumeMovie: ResumeMovieCoverFragment? = null
    var compilationItem: CompilationItemCoverFragment? = null
    var sportsMatch: SportsMatchCoverFragment? = null
    var extra: ExtraCoverFragment? = null
    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Unlike the fallbacks in the other adapters, a missing __typename fails here at once, because
    // every type check below takes it as input. check throws IllegalStateException with this
    // message.
    check(__typename != null) { "__typename was not found" }
    // Each matching type condition rewinds the reader and parses the same object as that fragment
    if (pb.n_2.c(pb.n_2.h("Episode"),
        customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.z()
      episode = EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader,
        customScalarAdapters)
    }

    // The "Movie" check fills the field named resumeMovie through ResumeMovieCoverFragment, so
    // movie data in the model is found under resumeMovie.
    if (pb.n_2.c(pb.n_2.h("Movie"),
        customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.z()
      resumeMovie = ResumeMovieCoverFragmentImpl_ResponseAdapter.ResumeMovieCoverFragment.fromJson(reader,
        customScalarAdapters)
    }

    if (pb.n_2.c(pb.n_2.h("CompilationItem"),
        customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.z()
      compilationItem =
          CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.fromJson(reader,
        customScalarAdapters)
    }

    if (pb.n_2.c(pb.n_2.h("SportsMatch"),
        customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.z()
      sportsMatch =
          SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.fromJson(reader,
        customScalarAdapters)
    }

    if (pb.n_2.c(pb.n_2.h("Extra"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
      reader.z()
      extra = ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.fromJson(reader, customScalarAdapters)
    }

    // By this point check has shown that __typename is non-null, so it needs no fallback, and the
    // fragments whose checks failed stay null.
    return Asset(
      __typename = __typename,
      episode = episode,
      resumeMovie = resumeMovie,
      compilationItem = compilationItem,
      sportsMatch = sportsMatch,
      extra = extra
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: Asset,
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // Only fragments that were parsed are written, each adding its fields to the same object after
    // __typename, in the same order as the checks in fromJson.
    if (value.episode != null) {
      EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.toJson(writer,
        customScalarAdapters, value.episode)
    }
    if (value.resumeMovie != null) {
      ResumeMovieCoverFragmentImpl_ResponseAdapter.ResumeMovieCoverFragment.toJson(writer,
        customScalarAdapters, value.resumeMovie)
    }
    if (value.compilationItem != null) {
      CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment.toJson(writer,
        customScalarAdapters, value.compilationItem)
    }
    if (value.sportsMatch != null) {
      SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.toJson(writer,
        customScalarAdapters, value.sportsMatch)
    }
    if (value.extra != null) {
      ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.toJson(writer, customScalarAdapters, value.extra)
    }
  }
}
