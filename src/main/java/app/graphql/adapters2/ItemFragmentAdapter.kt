/*
 * Reads and writes one bookmark asset: an object with __typename and id plus up to three
 * type-specific fragments for series, movies and compilations. Reading first scans the plain
 * fields, then picks fragments by testing __typename against each fragment's possible type. The
 * reader is rewound so that each chosen fragment adapter parses the whole object from its first
 * field. Writing emits the plain fields, then lets each present fragment add its own members to
 * the same object. Rewinding depends on the object being buffered, which IdHeadlineAssetsAdapter
 * sets up with Adapters.obj(..., true).
 */
package app.graphql.adapters2

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.evaluate
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import apollo.api.possibleTypes
import app.blocks.BookmarkBlockQuery.BookmarkAsset
import app.graphql.response.CompilationFragment
import app.graphql.response.ContentDetailsAdapter
import app.graphql.response.AssetDetailsAdapter
import app.graphql.response.MovieFragment2
import app.graphql.response.SeriesFragment
import app.graphql.response.TitleAdapter

object ItemFragmentAdapter : Adapter<BookmarkAsset> {
    private val FIELD_NAMES = listOf("__typename", "id")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): BookmarkAsset {

        var typename: String? = null
        var id: String? = null
        var seriesFragment: SeriesFragment? = null
        var movieFragment: MovieFragment2? = null
        var compilationFragment: CompilationFragment? = null

        while (true) {
            val selectedField = reader.selectName(FIELD_NAMES)
            // The loop leaves only through the else branch, which either returns or throws, at the
            // first selectName result outside FIELD_NAMES.
            when (selectedField) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // If __typename was not read before this branch is reached, reading fails with
                    // IllegalStateException.
                    typename ?: throw IllegalStateException("__typename was not found")

                    // Each matching fragment reads the same object again from its start
                    val т0 = possibleTypes("Series")
                    // The three checks are independent rather than else-if. For example, typename
                    // "Movie" passes only the second check, so seriesFragment and
                    // compilationFragment stay null.
                    if (т0.evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        seriesFragment = TitleAdapter.fromJson(reader, customScalarAdapters)
                    }

                    val т1 = possibleTypes("Movie")
                    if (т1.evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        movieFragment = AssetDetailsAdapter.fromJson(reader, customScalarAdapters)
                    }

                    val т2 = possibleTypes("Compilation")
                    if (т2.evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
                        reader.rewind()
                        compilationFragment = ContentDetailsAdapter.fromJson(reader, customScalarAdapters)
                    }

                    // id is checked only after the fragments have been read, and a missing id
                    // fails through missingField.
                    return BookmarkAsset(
                        __typename = typename,
                        id = id ?: missingField(reader, "id"),
                        _seriesFragment = seriesFragment,
                        _movieFragment = movieFragment,
                        _compilationFragment = compilationFragment
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BookmarkAsset,
    ) {

        // No beginObject is called here, because the enclosing obj adapter opens and closes the
        // object.
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

        // Only fragments that were set are written, and each one adds its members to the same
        // object. With typename "Movie", only AssetDetailsAdapter adds members.
        if (value._seriesFragment != null) {
            TitleAdapter.toJson(writer, customScalarAdapters, value._seriesFragment)
        }
        if (value._movieFragment != null) {
            AssetDetailsAdapter.toJson(writer, customScalarAdapters, value._movieFragment)
        }
        if (value._compilationFragment != null) {
            ContentDetailsAdapter.toJson(writer, customScalarAdapters, value._compilationFragment)
        }
    }
}
