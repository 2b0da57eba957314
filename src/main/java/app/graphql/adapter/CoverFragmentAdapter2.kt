/*
 * Reads and writes an asset object whose shape depends on its __typename, filling a separate cover
 * fragment for each of four type sets: Series, Movie, Compilation and SportsMatch. fromJson first
 * scans only for __typename. For each type set that TypeConditions.matches against the schema and
 * context, it rewinds the reader and lets that fragment's adapter read the same object again.
 * toJson writes __typename and then lets every non-null fragment write its own fields into the
 * same object, so those fields sit beside __typename rather than under a nested name.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.TypeConditions
import app.graphql.query.GetAssetByIdQuery
import de.ixviren.graphql.schema.fragment.CompilationCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SeriesCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter2

// Adapter for Asset content
object CoverFragmentAdapter2: Adapter<GetAssetByIdQuery.GetAssetByIdAsset> {
    /**
     * Only __typename is looked up here; every other field is left for the fragment adapters to
     * read after a rewind.
     */
    private val NAMES: List<String> = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetAssetByIdQuery.GetAssetByIdAsset {
        var __typename: String? = null
        // Any selectName result other than 0 ends this first pass, which can leave the reader
        // partway through the object.
        while (true) {
            when (reader.selectName(NAMES)) {
                0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // No type condition can be evaluated without a typename, so parsing stops here with
        // IllegalStateException rather than through missingField.
        __typename ?: throw IllegalStateException("__typename was not found")
        // The four checks are independent, and each passing check rewinds again and reads the
        // whole object from the start, so a __typename that matches more than one set fills
        // several fragments. For example, when only the Movie check passes, movieCoverFragment is
        // set and the other three stay null.
        val seriesCoverFragment = if (TypeConditions.matches(TypeConditions.typeSet("Series"), customScalarAdapters.schema, __typename, customScalarAdapters.context, null)) {
            // Rewind to fill the fragment
            reader.rewind()
            SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val movieCoverFragment = if (TypeConditions.matches(TypeConditions.typeSet("Movie"), customScalarAdapters.schema, __typename, customScalarAdapters.context, null)) {
            // Rewind to fill the fragment
            reader.rewind()
            MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val compilationCoverFragment = if (TypeConditions.matches(TypeConditions.typeSet("Compilation"), customScalarAdapters.schema, __typename, customScalarAdapters.context, null)) {
            // Rewind to fill the fragment
            reader.rewind()
            CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        val sportsMatchCoverFragment = if (TypeConditions.matches(TypeConditions.typeSet("SportsMatch"), customScalarAdapters.schema, __typename, customScalarAdapters.context, null)) {
            // Rewind to fill the fragment
            reader.rewind()
            SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.fromJson(reader, customScalarAdapters)
        } else {
            null
        }
        return GetAssetByIdQuery.GetAssetByIdAsset(
            typename = __typename,
            seriesCoverFragment = seriesCoverFragment,
            movieCoverFragment = movieCoverFragment,
            compilationCoverFragment = compilationCoverFragment,
            sportsMatchCoverFragment = sportsMatchCoverFragment
        )
    }

    /**
     * No name is written before each fragment, so a fragment's fields are merged into the object
     * that already holds __typename; a null fragment writes nothing.
     */
    override fun toJson(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters, value: GetAssetByIdQuery.GetAssetByIdAsset) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.typename)
        if (value.seriesCoverFragment != null) {
            SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.toJson(writer, customScalarAdapters, value.seriesCoverFragment)
        }
        if (value.movieCoverFragment != null) {
            MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(writer, customScalarAdapters, value.movieCoverFragment)
        }
        if (value.compilationCoverFragment != null) {
            CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.toJson(writer, customScalarAdapters, value.compilationCoverFragment)
        }
        if (value.sportsMatchCoverFragment != null) {
            SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.toJson(writer, customScalarAdapters, value.sportsMatchCoverFragment)
        }
    }
}
