/*
 * Describes a GraphQL fragment on the Series type that holds no values and takes no variables.
 * adapter() and the companion's Data() parse through
 * SeriesWatchNextHeroFragmentImpl_ResponseAdapter. rootField() places
 * SeriesWatchNextHeroFragmentSelections.__root under a field named data of the series type.
 * serializeVariables writes nothing.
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
import de.ixviren.graphql.schema.fragment.selections.SeriesWatchNextHeroFragmentSelections
import json.JsonWriter

class SeriesWatchNextHeroFragmentImpl : Fragment<SeriesWatchNextHeroFragment> {
  override fun adapter(): Adapter<SeriesWatchNextHeroFragment> =
      SeriesWatchNextHeroFragmentImpl_ResponseAdapter.SeriesWatchNextHeroFragment.obj()

  /**
   * With no state to compare, any two instances are equal, while the class check keeps null and
   * objects of other types unequal.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  /**
   * Every instance returns the same value, which keeps hashCode consistent with equals above.
   */
  override fun hashCode(): Int = SeriesWatchNextHeroFragmentImpl::class.hashCode()

  override fun rootField(): Field = Field.Builder(
    name = "data",
    type= SeriesQuery.seriesType
  ).selections(SeriesWatchNextHeroFragmentSelections.__root).build()

  /**
   * Left empty because the class holds no values to write, so the writer receives nothing.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  public companion object {
    /**
     * Builds fragment data from the SeriesQuery factory with typename Series, applying the block
     * to a SeriesQuery2. It uses the same adapter and selections as adapter() and rootField(), so
     * both paths produce the same shape.
     */
    public fun Data(
      resolver: Resolver = DefaultResolver(ComponentRegistry.components),
      block: SeriesQuery2.() -> Unit = {},
    ): SeriesWatchNextHeroFragment = FragmentExecutor.execute(
      factory = SeriesQuery,
      block = block,
      adapter = SeriesWatchNextHeroFragmentImpl_ResponseAdapter.SeriesWatchNextHeroFragment,
      selections = SeriesWatchNextHeroFragmentSelections.__root,
      typename = "Series",
      resolver = resolver,
      customScalarAdapters = CustomScalarAdaptersHolder.customScalarAdapters
    )
  }
}
