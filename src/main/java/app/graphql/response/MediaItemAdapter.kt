/*
 * Converts the polymorphic ExtraFragment2.Parent to and from JSON. fromJson reads __typename, then
 * runs eight type conditions in a fixed order: Episode, Movie, Series, Season, Compilation,
 * SportsMatch, SportsStage, SportsCompetition. For each condition that BooleanExpressions.evaluate
 * accepts, it calls reader.z() and hands the reader to that type's fragment adapter, storing the
 * result in the matching holder. toJson writes __typename first and then every non-null holder
 * through the same adapter that read it, in the same order.
 */
package app.graphql.response

import app.graphql.response.ExtraFragment2.OnCompilation
import app.graphql.response.ExtraFragment2.OnEpisode
import app.graphql.response.ExtraFragment2.OnMovie
import app.graphql.response.ExtraFragment2.OnSeason
import app.graphql.response.ExtraFragment2.OnSeries
import app.graphql.response.ExtraFragment2.OnSportsCompetition
import app.graphql.response.ExtraFragment2.OnSportsMatch
import app.graphql.response.ExtraFragment2.OnSportsStage
import app.graphql.response.ExtraFragment2.Parent
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.BooleanExpressions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object MediaItemAdapter : Adapter<ExtraFragment2.Parent> {
  private val TYPENAME_KEYS = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Parent {
    var typename: String? = null
    while (true) {
      when (reader.selectName(TYPENAME_KEYS)) {
        // Any selectName result other than 0 ends the loop, and a repeated __typename key
        // overwrites the earlier value.
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename none of the eight checks can run, so parsing stops with an
    // IllegalStateException rather than returning a Parent with every holder null.
    typename ?: throw IllegalStateException("__typename was not found")

    var holder_onEpisode: OnEpisode? = null
    // The result of evaluate depends on typename together with customScalarAdapters.c and .d, so
    // the same typename can fill different holders for different customScalarAdapters values.
    if (BooleanExpressions.evaluate(BooleanExpressions.h("Episode"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      // The checks do not exclude each other: every passing check gets its own reader.z() call and
      // fragment read, in this order. Example: if Series and Season both pass, ImageRefAdapter
      // reads first, then ExtraOnSeasonAdapter, and both holders are set.
      reader.z()
      holder_onEpisode = TrailerAdapter.fromJson(reader, customScalarAdapters)
    }
    var holder_onMovie: OnMovie? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("Movie"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onMovie = ExtraOnMovieAdapter.fromJson(reader, customScalarAdapters)
    }
    var holder_onSeries: OnSeries? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("Series"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onSeries = ImageRefAdapter.fromJson(reader, customScalarAdapters)
    }
    var holder_onSeason: OnSeason? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("Season"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onSeason = ExtraOnSeasonAdapter.fromJson(reader, customScalarAdapters)
    }
    var holder_onCompilation: OnCompilation? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("Compilation"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onCompilation = NodeAdapter2.fromJson(reader, customScalarAdapters)
    }
    var holder_onSportsMatch: OnSportsMatch? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("SportsMatch"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onSportsMatch = AgeRatingAdapter5.fromJson(reader, customScalarAdapters)
    }
    var holder_onSportsStage: OnSportsStage? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("SportsStage"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onSportsStage = ImageRefAdapter2.fromJson(reader, customScalarAdapters)
    }
    var holder_onSportsCompetition: OnSportsCompetition? = null
    if (BooleanExpressions.evaluate(BooleanExpressions.h("SportsCompetition"),customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      holder_onSportsCompetition = ImageWrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    // Holders whose check failed stay null, and __typename is always set here because a null value
    // was rejected above.
    return Parent(
      __typename = typename,
      onEpisode = holder_onEpisode,
      onMovie = holder_onMovie,
      onSeries = holder_onSeries,
      onSeason = holder_onSeason,
      onCompilation = holder_onCompilation,
      onSportsMatch = holder_onSportsMatch,
      onSportsStage = holder_onSportsStage,
      onSportsCompetition = holder_onSportsCompetition
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Parent) {
    writer.G("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.__typename)
    // Each holder is written only when non-null, so the output holds only the fragments present in
    // value, in the same order that fromJson checks them.
    value.onEpisode
      ?.let { TrailerAdapter.toJson(writer, customScalarAdapters, it) }

    value.onMovie
      ?.let { ExtraOnMovieAdapter.toJson(writer, customScalarAdapters, it) }

    value.onSeries
      ?.let { ImageRefAdapter.toJson(writer, customScalarAdapters, it) }

    value.onSeason
      ?.let { ExtraOnSeasonAdapter.toJson(writer, customScalarAdapters, it) }

    value.onCompilation
      ?.let { NodeAdapter2.toJson(writer, customScalarAdapters, it) }

    value.onSportsMatch
      ?.let { AgeRatingAdapter5.toJson(writer, customScalarAdapters, it) }

    value.onSportsStage
      ?.let { ImageRefAdapter2.toJson(writer, customScalarAdapters, it) }

    value.onSportsCompetition
      ?.let { ImageWrapperAdapter.toJson(writer, customScalarAdapters, it) }
  }
}
