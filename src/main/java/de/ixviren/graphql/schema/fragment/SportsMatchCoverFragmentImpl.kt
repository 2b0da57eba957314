/*
 * Defines the SportsMatch cover fragment for the Apollo API by supplying its response adapter, its
 * root field and the serialization of its variables. Its companion builds fragment data through a
 * resolver from the same response adapter and selections.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.SportsMatchQuery
import app.graphql.SportsMatchType
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultResolver
import apollo.api.Field
import apollo.api.Fragment
import apollo.api.FragmentExecutor
import apollo.api.Resolver
import apollo.api.json.JsonWriter2
import de.ixviren.graphql.schema.fragment.adapter.SportsMatchCoverFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.SportsMatchCoverFragmentSelections

/**
 * The two Boolean properties are the fragment's variables, and serializeVariables passes this
 * instance so that they reach the variables adapter.
 */
data class SportsMatchCoverFragmentImpl(
  val includeWatchNext: Boolean,
  val includeResumePosition: Boolean,
) : Fragment<SportsMatchCoverFragment> {
  override fun adapter(): Adapter<SportsMatchCoverFragment> =
      Adapters.d(SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment)

  /**
   * Data passes the same __root selections to FragmentExecutor.b, so the root field and the built
   * data share one selection set.
   */
  override fun rootField(): Field = Field.FieldBuilder("data", SportsMatchType.type)
      .e(SportsMatchCoverFragmentSelections.__root)
      .c()

  override fun serializeVariables(writer: JsonWriter2, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
    SportsMatchCoverFragmentImpl_VariablesAdapter.serializeVariables(writer, this,
        customScalarAdapters, withDefaultValues)
  }

  /**
   * When resolver is omitted, a new DefaultResolver is created on each call, reading
   * ComponentRegistry.instance.components at that moment; block defaults to an empty lambda.
   */
  companion object {
    /**
     * Builds [SportsMatchCoverFragment] data from [block], resolving the remaining fields through [resolver].
     */
    fun Data(
      resolver: Resolver = DefaultResolver(ComponentRegistry.instance.components),
      block: SportsMatchQuery.() -> Unit = {},
    ): SportsMatchCoverFragment = FragmentExecutor.b(SportsMatchType, block,
        SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment,
        SportsMatchCoverFragmentSelections.__root, "SportsMatch", resolver,
        CustomScalarAdaptersHolder.customScalarAdapters)
  }
}
