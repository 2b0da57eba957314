/*
 * Converts SingleBlockQuery.HeroLaneAsset, a polymorphic object whose concrete type is given by
 * __typename, to and from JSON. fromJson first reads __typename and then tests it against five
 * type conditions: Extra, Clip, Series, Movie and Compilation. For each condition that holds, it
 * rewinds the reader and lets the matching fragment adapter parse the whole object again. toJson
 * writes __typename and then the fields of every non-null fragment into the same object.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.TypeConditions
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import de.ixviren.graphql.schema.fragment.CompilationWatchNextHeroFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.MovieWatchNextHeroFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SeriesWatchNextHeroFragmentImpl_ResponseAdapter

object WatchNextHeroAdapter : Adapter<SingleBlockQuery.HeroLaneAsset> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SingleBlockQuery.HeroLaneAsset {
        var typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Unlike the sibling adapters, this fails with check, which throws an
        // IllegalStateException, because every branch below depends on the type name.
        check(typename != null) { "__typename was not found" }
        val __typename = typename

        // Each condition names a single type, so for any one __typename at most one of the five
        // results is non-null. For example, "Series" yields only seriesWatchNextHeroFragment.
        val extra =
            if (TypeConditions.evaluate(
                    TypeConditions.possibleTypes("Extra"),
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // Rewinding is required because the typename scan has already moved the reader
                // past the start of the object.
                reader.rewind()
                ExtraCoverAdapter2.fromJson(reader, customScalarAdapters)
            } else null

        // clip data is only present when the includeClipsAssets variable is set
        val clip =
            if (TypeConditions.evaluate(
                    TypeConditions.and(
                        TypeConditions.possibleTypes("Clip"),
                        TypeConditions.variable("includeClipsAssets")
                    ),
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                // Worked case: a __typename of "Clip" with includeClipsAssets listed in
                // falseVariables makes the and-condition false. clip then stays null, and since no
                // other condition names Clip, the asset carries only its typename.
                reader.rewind()
                ClipCoverFragmentDataAdapter.fromJson(reader, customScalarAdapters)
            } else null

        val seriesWatchNextHeroFragment =
            if (TypeConditions.evaluate(
                    TypeConditions.possibleTypes("Series"),
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                // The Series, Movie and Compilation fragments come from the shared schema fragment
                // adapters, while Extra and Clip use adapters in this package.
                SeriesWatchNextHeroFragmentImpl_ResponseAdapter.SeriesWatchNextHeroFragment.fromJson(
                    reader,
                    customScalarAdapters
                )
            } else null

        val movieWatchNextHeroFragment =
            if (TypeConditions.evaluate(
                    TypeConditions.possibleTypes("Movie"),
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                MovieWatchNextHeroFragmentImpl_ResponseAdapter.MovieWatchNextHeroFragment.fromJson(
                    reader,
                    customScalarAdapters
                )
            } else null

        val compilationWatchNextHeroFragment =
            if (TypeConditions.evaluate(
                    TypeConditions.possibleTypes("Compilation"),
                    customScalarAdapters.falseVariables,
                    __typename,
                    customScalarAdapters.deferredFragmentIdentifiers,
                    null
                )
            ) {
                reader.rewind()
                CompilationWatchNextHeroFragmentImpl_ResponseAdapter.CompilationWatchNextHeroFragment.fromJson(
                    reader,
                    customScalarAdapters
                )
            } else null

        // An unrecognized __typename matches none of the conditions and yields an asset with all
        // five fragments null, not an error.
        return SingleBlockQuery.HeroLaneAsset(
            typename = __typename,
            extra = extra,
            clip = clip,
            seriesWatchNextHeroFragment = seriesWatchNextHeroFragment,
            movieWatchNextHeroFragment = movieWatchNextHeroFragment,
            compilationWatchNextHeroFragment = compilationWatchNextHeroFragment
        )
    }

    /**
     * No braces are written here: __typename and the fragment fields go into the object the caller
     * has opened.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SingleBlockQuery.HeroLaneAsset) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // Null fragments are skipped entirely, so the output holds only __typename plus the
        // matching fragment's fields. fromJson can read this back through the same type test.
        if (value.extra != null) {
            ExtraCoverAdapter2.toJson(writer, customScalarAdapters, value.extra)
        }
        if (value.clip != null) {
            ClipCoverFragmentDataAdapter.toJson(writer, customScalarAdapters, value.clip)
        }
        if (value.seriesWatchNextHeroFragment != null) {
            SeriesWatchNextHeroFragmentImpl_ResponseAdapter.SeriesWatchNextHeroFragment.toJson(
                writer,
                customScalarAdapters,
                value.seriesWatchNextHeroFragment
            )
        }
        if (value.movieWatchNextHeroFragment != null) {
            MovieWatchNextHeroFragmentImpl_ResponseAdapter.MovieWatchNextHeroFragment.toJson(
                writer,
                customScalarAdapters,
                value.movieWatchNextHeroFragment
            )
        }
        if (value.compilationWatchNextHeroFragment != null) {
            CompilationWatchNextHeroFragmentImpl_ResponseAdapter.CompilationWatchNextHeroFragment.toJson(
                writer,
                customScalarAdapters,
                value.compilationWatchNextHeroFragment
            )
        }
    }
}
