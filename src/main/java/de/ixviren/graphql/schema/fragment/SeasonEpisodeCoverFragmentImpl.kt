/*
 * Describes a GraphQL fragment on the Series type with three variables: optional season and
 * episode numbers and a required resume-position flag. adapter() and the companion's Data() both
 * parse through SeasonEpisodeCoverFragmentImpl_ResponseAdapter. rootField() puts
 * SeasonEpisodeCoverFragmentSelections.__root under a field named data of the series type.
 * serializeVariables hands the variable values to a separate variables adapter.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.SeriesQuery
import app.graphql.SeriesQuery2
import app.graphql.CustomScalarAdaptersHolder
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultResolver
import apollo.api.Field
import apollo.api.Fragment
import apollo.api.FragmentExecutor
import com.apollographql.apollo3.api.Optional
import apollo.api.Resolver
import apollo.obj
import de.ixviren.graphql.schema.fragment.adapter.SeasonEpisodeCoverFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.SeasonEpisodeCoverFragmentSelections
import json.JsonWriter

/**
 * Season and episode default to Optional.Absent, which is not the same as a present null. As a
 * data class, two instances are equal only when all three values match.
 */
data class SeasonEpisodeCoverFragmentImpl(
  public val season: Optional<Int?> = Optional.Absent,
  public val episode: Optional<Int?> = Optional.Absent,
  public val includeResumePosition: Boolean,
) : Fragment<SeasonEpisodeCoverFragment> {
  override fun adapter(): Adapter<SeasonEpisodeCoverFragment> =
      SeasonEpisodeCoverFragmentImpl_ResponseAdapter.SeasonEpisodeCoverFragment.obj()

  override fun rootField(): Field = Field.Builder(
    name = "data",
    type= SeriesQuery.seriesType
  ).selections(SeasonEpisodeCoverFragmentSelections.__root).build()

  /**
   * Passes this whole instance, so the variables adapter reads all three properties itself.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = SeasonEpisodeCoverFragmentImpl_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public companion object {
    // The block configures a SeriesQuery2, and FragmentExecutor builds the result from the
    // SeriesQuery factory with typename Series. It parses with the same adapter and selections as
    // adapter() and rootField(). Pass a resolver to replace the default one over
    // ComponentRegistry.components.
    public fun Data(
      resolver: Resolver = DefaultResolver(ComponentRegistry.components),
      block: SeriesQuery2.() -> Unit = {},
    ): SeasonEpisodeCoverFragment = FragmentExecutor.execute(
      factory = SeriesQuery,
      block = block,
      adapter = SeasonEpisodeCoverFragmentImpl_ResponseAdapter.SeasonEpisodeCoverFragment,
      selections = SeasonEpisodeCoverFragmentSelections.__root,
      typename = "Series",
      resolver = resolver,
      customScalarAdapters = CustomScalarAdaptersHolder.customScalarAdapters
    )
  }
}
