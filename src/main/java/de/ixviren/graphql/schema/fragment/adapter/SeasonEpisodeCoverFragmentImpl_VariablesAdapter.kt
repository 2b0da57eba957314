/*
 * Serializes the season episode cover fragment's variables: optional season and episode ints, then
 * an includeResumePosition flag that is always written.
 */
package de.ixviren.graphql.schema.fragment.adapter

import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import de.ixviren.graphql.schema.fragment.SeasonEpisodeCoverFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the season episode cover fragment; "season" and "episode" only when
 * they are present.
 */
object SeasonEpisodeCoverFragmentImpl_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: SeasonEpisodeCoverFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // season and episode are checked independently; with season Present(2) and episode Absent the
    // output holds season 2 and includeResumePosition only, and Present(null) writes null.
    if (value.season is Optional.Present) {
            writer.name("season")
      Adapters.optional(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.season)
          }
    if (value.episode is Optional.Present) {
            writer.name("episode")
      Adapters.optional(Adapters.NullableIntAdapter).toJson(writer, customScalarAdapters, value.episode)
          }
    writer.name("includeResumePosition")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
  }
}
