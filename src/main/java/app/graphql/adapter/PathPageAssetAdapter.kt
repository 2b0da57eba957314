/*
 * Reads and writes the polymorphic Asset of PathPageQuery, whose JSON object may carry the fields
 * of a movie, series, episode or compilation cover fragment. fromJson first scans for __typename.
 * Then, for each of the four fragments, it asks possibleTypes(...).evaluate whether that fragment
 * applies; if so, it rewinds the reader and lets the fragment's adapter parse the whole object,
 * otherwise the fragment stays null. toJson writes __typename and then the fields of each non-null
 * fragment into the same object, so the shape of the output follows which fragments are set.
 */
package app.graphql.adapter


import app.graphql.query.PathPageQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.evaluate
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.possibleTypes
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragment
import de.ixviren.graphql.schema.fragment.EpisodeCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragmentImpl_ResponseAdapter

object PathPageAssetAdapter : Adapter<PathPageQuery.Asset> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathPageQuery.Asset {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Unlike the single-fragment adapters, a missing __typename fails through check with an
        // IllegalStateException rather than missingField, since every fragment test below depends
        // on it; after this line __typename is smart-cast to non-null.
        check(__typename != null) { "__typename was not found" }
        // The condition combines __typename with the false variables and deferred fragment
        // identifiers held by customScalarAdapters; when it does not hold, movieCoverFragment is
        // null and the reader is not touched.
        val movieCoverFragment: MovieCoverFragment? = if (possibleTypes("Movie").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Each fragment read starts with its own rewind, because the __typename scan and any
            // earlier fragment read have moved the reader past the keys this adapter needs.
            reader.rewind()
            MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val seriesCoverFragment: SeriesCoverFragment? = if (possibleTypes("Series").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val episodeCoverFragment: EpisodeCoverFragment? = if (possibleTypes("Episode").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        // The four tests are independent if-expressions, so more than one fragment is filled
        // whenever the evaluation holds for several of them.
        val compilationCoverFragment: CompilationCoverFragment? = if (possibleTypes("Compilation").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            reader.rewind()
            CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        return PathPageQuery.Asset(
            __typename = __typename,
            movieCoverFragment = movieCoverFragment,
            seriesCoverFragment = seriesCoverFragment,
            episodeCoverFragment = episodeCoverFragment,
            compilationCoverFragment = compilationCoverFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PathPageQuery.Asset) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // Null fragments are skipped entirely, so their fields are absent from the output rather
        // than written as nulls.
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
