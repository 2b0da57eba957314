/*
 * Describes a GraphQL fragment on the Series type controlled by two required flags,
 * includeWatchNext and includeBookmark. adapter() and the companion's Data() both parse through
 * SeriesCoverFragmentImpl_ResponseAdapter. rootField() hangs SeriesCoverFragmentSelections.__root
 * under a field named data of the series type. serializeVariables passes both flags to
 * SeriesCoverFragmentImpl_VariablesAdapter.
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
import apollo.api.Resolver
import apollo.obj
import de.ixviren.graphql.schema.fragment.adapter.SeriesCoverFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.SeriesCoverFragmentSelections
import json.JsonWriter

/**
 * Neither flag has a default, so every caller must set both; data-class equality and hashing
 * compare the two flags.
 */
data class SeriesCoverFragmentImpl(
  public val includeWatchNext: Boolean,
  public val includeBookmark: Boolean,
) : Fragment<SeriesCoverFragment> {
  override fun adapter(): Adapter<SeriesCoverFragment> =
      SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.obj()

  override fun rootField(): Field = Field.Builder(
    name = "data",
    type= SeriesQuery.seriesType
  ).selections(SeriesCoverFragmentSelections.__root).build()

  /**
   * Passes this instance so the variables adapter reads both flags, writing them according to
   * withDefaultValues.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = SeriesCoverFragmentImpl_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  public companion object {
    // Returns SeriesCoverFragment data built by FragmentExecutor from the SeriesQuery factory with
    // typename Series, after the block configures a SeriesQuery2. The default resolver draws on
    // ComponentRegistry.components; pass another resolver to replace it.
    public fun Data(
      resolver: Resolver = DefaultResolver(ComponentRegistry.components),
      block: SeriesQuery2.() -> Unit = {},
    ): SeriesCoverFragment = FragmentExecutor.execute(
      factory = SeriesQuery,
      block = block,
      adapter = SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment,
      selections = SeriesCoverFragmentSelections.__root,
      typename = "Series",
      resolver = resolver,
      customScalarAdapters = CustomScalarAdaptersHolder.customScalarAdapters
    )
  }
}
