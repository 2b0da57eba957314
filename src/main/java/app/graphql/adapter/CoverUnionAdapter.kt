/*
 * Decodes and encodes the cover asset of the path page query, which may be a movie, series,
 * episode or compilation. fromJson reads __typename alone, then rewinds and lets the cover
 * fragment adapter for the matching type parse the full object. toJson writes __typename and then
 * every non-null fragment into the same object.
 */
package app.graphql.adapter


import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.evaluate
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.possibleTypes
import app.graphql.query.PathPageQuery
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragmentImpl_ResponseAdapter

object CoverUnionAdapter : Adapter<PathPageQuery.Asset1> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathPageQuery.Asset1 {
      var __typename: String? = null
      var movieCoverFragment: MovieCoverFragment? = null
      var seriesCoverFragment: SeriesCoverFragment? = null
      var episodeCoverFragment: EpisodeCoverFragment? = null
      var compilationCoverFragment: CompilationCoverFragment? = null

      // The loop only picks up __typename; every other field is left for the fragment adapter that
      // re-reads the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without __typename cannot be matched to any cover type, so it is rejected with
      // IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // No query variable gates these checks; the type name alone decides. For example, "Series"
      // fills seriesCoverFragment and leaves the other three null, while an unlisted name such as
      // "Clip" yields an Asset1 with only __typename set.
      if (possibleTypes("Movie").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind returns to the start of the object so the fragment adapter reads __typename and
        // every other cover field itself.
        reader.rewind()
        movieCoverFragment = MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Series").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        seriesCoverFragment = SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Episode").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        episodeCoverFragment = EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("Compilation").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        compilationCoverFragment = CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.fromJson(reader, customScalarAdapters)
      }
      // Each check names one distinct type, so at most one fragment field of the result is
      // non-null.
      return PathPageQuery.Asset1(
        __typename = __typename,
        movieCoverFragment = movieCoverFragment,
        seriesCoverFragment = seriesCoverFragment,
        episodeCoverFragment = episodeCoverFragment,
        compilationCoverFragment = compilationCoverFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PathPageQuery.Asset1) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are merged into the caller's object after __typename rather than nested,
      // mirroring how fromJson read them from one object.
      if (value.movieCoverFragment != null) {
        MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(writer, customScalarAdapters, value.movieCoverFragment)
      }
      if (value.seriesCoverFragment != null) {
        SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.toJson(writer, customScalarAdapters, value.seriesCoverFragment)
      }
      if (value.episodeCoverFragment != null) {
        EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.toJson(writer, customScalarAdapters, value.episodeCoverFragment)
      }
      if (value.compilationCoverFragment != null) {
        CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.toJson(writer, customScalarAdapters, value.compilationCoverFragment)
      }
    }
  }
