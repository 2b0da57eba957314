/*
 * Describes a GraphQL fragment on "Playlist" with five variables: an optional list of supported
 * playlist item types and four include flags. adapter() hands response parsing to
 * PlaylistFragmentImpl_ResponseAdapter.PlaylistFragment through obj(). rootField() builds a "data"
 * field typed as PlaylistQuery.rootType that carries the fragment's root selections.
 * serializeVariables() passes this instance to a separate variables adapter to write the
 * variables. The companion's Data() runs FragmentExecutor with a caller block over
 * PlaylistQueryData and builds a PlaylistFragment without a server response.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.PlaylistQueryData
import app.graphql.PlaylistItemType
import app.graphql.PlaylistQuery
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultResolver
import apollo.api.Field
import apollo.api.Fragment
import apollo.api.FragmentExecutor
import com.apollographql.apollo3.api.Optional as Optional2
import apollo.api.Resolver
import apollo.api.obj
import json.JsonWriter2

import de.ixviren.graphql.schema.fragment.adapter.PlaylistFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.PlaylistFragmentSelections

data class PlaylistFragmentImpl(
        val supportedPlaylistItemTypes: Optional2<List<PlaylistItemType?>?> = Optional2.Absent,
        val includeResumePosition: Boolean,
        val includeAgeRating: Boolean,
        val includeBookmark: Boolean,
        val includeWatchNext: Boolean
) : Fragment<PlaylistFragment> {
  override fun adapter(): Adapter<PlaylistFragment> = PlaylistFragmentImpl_ResponseAdapter.PlaylistFragment.obj()

  override fun rootField(): Field = Field.FieldBuilder("data", PlaylistQuery.rootType)
    .selections(PlaylistFragmentSelections.__root)
    .build()

  override fun serializeVariables(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = PlaylistFragmentImpl_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  companion object {
    // Both defaults are evaluated on every call, so each call without a resolver builds a new
    // DefaultResolver from the registry's current components, and the empty default block leaves
    // the data builder untouched.
    public fun Data(
      resolver: `Resolver` = DefaultResolver(ComponentRegistry.instance.components),
      block: `PlaylistQueryData`.() -> Unit = {}
    ): PlaylistFragment = FragmentExecutor.execute(
      factory = PlaylistQuery, 
      block = block, 
      adapter = PlaylistFragmentImpl_ResponseAdapter.PlaylistFragment, 
      selections = PlaylistFragmentSelections.__root, 
      typename = "Playlist", 
      resolver = resolver, 
      customScalarAdapters = CustomScalarAdaptersHolder.customScalarAdapters
    )
  }
}
