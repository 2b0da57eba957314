/*
 * Decodes and encodes an ExtraItemParent, whose concrete shape depends on its GraphQL __typename.
 * fromJson first reads __typename, then checks seven type conditions with
 * possibleTypes(...).evaluate. For each condition that holds, it rewinds the reader and lets that
 * fragment's adapter parse the whole object into the matching property, and properties whose
 * condition fails stay null. toJson writes __typename, then lets each non-null fragment's adapter
 * write its fields into the same object, so the output is a flat merge of the fragments.
 */
package adapter

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.StringAdapter
import apollo.api.evaluate
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.possibleTypes

object MediaItemAdapter2 : Adapter<ExtraItemParent> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ExtraItemParent {
        // Only __typename is read in this first pass; its value decides which fragment adapters
        // run.
        var __typename: String? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Without __typename no type condition can be checked, so decoding stops with an
        // IllegalStateException reading "__typename was not found".
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        var onEpisode: Episode? = null
        // evaluate receives the variables recorded as false, the response's __typename and the
        // deferred fragment identifiers from customScalarAdapters; only a true result runs the
        // Episode fragment through SeriesTrackingAdapter.
        if (possibleTypes("Episode").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            // Each matching fragment reads the same object again from its start
            reader.rewind()
            onEpisode = SeriesTrackingAdapter.fromJson(reader, customScalarAdapters)
        }

        var onSeason: ExtraItemParent.Season? = null
        if (possibleTypes("Season").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onSeason = SeriesAdapter.fromJson(reader, customScalarAdapters)
        }

        var onSeries: ExtraItemParent.Series? = null
        if (possibleTypes("Series").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onSeries = ContentAdapter.fromJson(reader, customScalarAdapters)

        }

        var onMovie: Movie? = null
        if (possibleTypes("Movie").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onMovie = ContentDetailAdapter.fromJson(reader, customScalarAdapters)
        }

        var onCompilation: CompilationData.Compilation? = null
        if (possibleTypes("Compilation").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onCompilation = SeriesEpisodeAdapter.fromJson(reader, customScalarAdapters)
        }

        var onSportsCompetition: ExtraItemParent.SportsCompetition? = null
        if (possibleTypes("SportsCompetition").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onSportsCompetition = ContentSummaryAdapter.fromJson(reader, customScalarAdapters)
        }

        var onSportsMatch: ExtraItemParent.SportsMatch? = null
        if (possibleTypes("SportsMatch").evaluate(
                customScalarAdapters.falseVariables,
                __typename,
                customScalarAdapters.deferredFragmentIdentifiers,
                null
            )
        ) {
            reader.rewind()
            onSportsMatch = DetailedContentAdapter.fromJson(reader, customScalarAdapters)
        }

        // For __typename "Movie", if only the Movie condition evaluates true, the result holds
        // movie from ContentDetailAdapter and every other fragment property is null; several true
        // conditions fill several properties.
        return ExtraItemParent(
            __typename = __typename,
            episode = onEpisode,
            season = onSeason,
            series = onSeries,
            movie = onMovie,
            compilation = onCompilation,
            sportsCompetition = onSportsCompetition,
            sportsMatch = onSportsMatch,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ExtraItemParent) {
        // __typename is written first and unconditionally; the fragment adapters below add their
        // own fields to this same object without a name of their own.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // Fragments are written in the same order they are checked in fromJson, from episode
        // through sportsMatch, and null ones are skipped.
        if (value.episode != null) {
            SeriesTrackingAdapter.toJson(writer, customScalarAdapters, value.episode)
        }
        if (value.season != null) {
            SeriesAdapter.toJson(writer, customScalarAdapters, value.season)
        }

        if (value.series != null) {
            ContentAdapter.toJson(writer, customScalarAdapters, value.series)
        }

        if (value.movie != null) {
            ContentDetailAdapter.toJson(writer, customScalarAdapters, value.movie)
        }

        if (value.compilation != null) {
            SeriesEpisodeAdapter.toJson(writer, customScalarAdapters, value.compilation)
        }

        if (value.sportsCompetition != null) {
            ContentSummaryAdapter.toJson(writer, customScalarAdapters, value.sportsCompetition)
        }

        if (value.sportsMatch != null) {
            DetailedContentAdapter.toJson(writer, customScalarAdapters, value.sportsMatch)
        }
    }

    /**
     * Only __typename is selected by name here; every other field is left to the fragment
     * adapters.
     */
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
