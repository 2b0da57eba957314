/*
 * Describes a fragment on the Episode type that takes one variable, includeResumePosition, and
 * supplies its response adapter, its compiled selections and a builder for fake data. Because it
 * is a data class, two instances are equal exactly when their flags match.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.EpisodeFields
import app.graphql.EpisodeType
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CompiledField
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultFakeResolver
import apollo.api.FakeResolver
import apollo.api.Fragment
import apollo.api.buildData
import apollo.json.JsonWriter

import de.ixviren.graphql.schema.fragment.adapter.EpisodeCoverFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.EpisodeCoverFragmentSelections

public data class EpisodeCoverFragmentImpl(
  public val includeResumePosition: Boolean
) : Fragment<EpisodeCoverFragment> {
  public override fun adapter(): Adapter<EpisodeCoverFragment> =
      Adapters.obj(EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment, false)

  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    EpisodeType.type
  ).selections(
    EpisodeCoverFragmentSelections.__root
  ).build()

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // Passes this instance so that the variables adapter can read includeResumePosition;
    // withDefaultValues is passed on unchanged.
    EpisodeCoverFragmentImpl_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public companion object {
    /**
     * Builds an EpisodeCoverFragment from the fields the block sets, with the resolver filling in
     * the rest. The default resolver draws on ComponentRegistry.all, and the result is typed as
     * "Episode" and read through the response adapter using the scalar adapters from
     * CustomScalarAdaptersHolder.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(ComponentRegistry.all),
      block: EpisodeFields.() -> Unit = {}
    ): EpisodeCoverFragment = buildData(
      EpisodeType,
      block,
      EpisodeCoverFragmentImpl_ResponseAdapter.EpisodeCoverFragment,
      EpisodeCoverFragmentSelections.__root,
      "Episode",
      resolver,
      CustomScalarAdaptersHolder.customScalarAdapters
    )
  }
}
