/*
 * Serializes the playlist fragment's variables: an optional list of playlist item types, then four
 * boolean flags that are always written.
 */
package de.ixviren.graphql.schema.fragment.adapter

import adapters.PlaylistItemTypeAdapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import de.ixviren.graphql.schema.fragment.PlaylistFragmentImpl
import json.JsonWriter

/**
 * Writes the variables of the playlist fragment; "supportedPlaylistItemTypes" only when it is
 * present.
 */
object PlaylistFragmentImpl_VariablesAdapter {
  fun serializeVariables(
    writer: JsonWriter,
    `value`: PlaylistFragmentImpl,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Only Optional.Present writes the name: Absent leaves it out, Present(null) writes null, and
    // a present list such as [x, null] keeps its null entry, with each non-null entry encoded by
    // PlaylistItemTypeAdapter.
    if (value.supportedPlaylistItemTypes is Optional.Present) {
            writer.name("supportedPlaylistItemTypes")
      Adapters.optional(Adapters.nullable(Adapters.list(Adapters.nullable(PlaylistItemTypeAdapter)))).toJson(writer,
          customScalarAdapters, value.supportedPlaylistItemTypes)
          }
    // The four flags follow in this fixed order regardless of the list.
    writer.name("includeResumePosition")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeResumePosition)
    writer.name("includeAgeRating")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeAgeRating)
    writer.name("includeBookmark")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeBookmark)
    writer.name("includeWatchNext")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.includeWatchNext)
  }
}
