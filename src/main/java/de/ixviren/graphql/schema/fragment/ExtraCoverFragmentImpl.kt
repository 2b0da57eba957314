/*
 * Describes a fragment on the Extra type that is driven by three boolean variables, and supplies
 * its response adapter, compiled selections and a fake-data builder. Because it is a data class,
 * instances with the same three flags are equal and hash alike.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.ExtraQuery
import app.graphql.ExtraSelections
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

import de.ixviren.graphql.schema.fragment.adapter.ExtraCoverFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.ExtraCoverFragmentSelections

public data class ExtraCoverFragmentImpl(
  public val includeResumePosition: Boolean,
  public val includeBookmark: Boolean,
  public val includeWatchNext: Boolean
) : Fragment<ExtraCoverFragment> {
  public override fun adapter(): Adapter<ExtraCoverFragment> =
      Adapters.obj(ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment, false)

  /**
   * The root type is ExtraSelections.type, the Extra object type.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    ExtraSelections.type
  ).selections(
    ExtraCoverFragmentSelections.__root
  ).build()

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
    // The adapter receives this instance so it can read includeResumePosition, includeBookmark and
    // includeWatchNext; withDefaultValues is passed through unchanged.
    ExtraCoverFragmentImpl_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public companion object {
    /**
     * Unlike the Episode fragments, the block here configures an ExtraQuery, and buildData gets
     * ExtraSelections as the type and "Extra" as the typename; any fields the block leaves unset
     * come from resolver.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(ComponentRegistry.all),
      block: ExtraQuery.() -> Unit = {}
    ): ExtraCoverFragment = buildData(
      ExtraSelections,
      block,
      ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment,
      ExtraCoverFragmentSelections.__root,
      "Extra",
      resolver,
      CustomScalarAdaptersHolder.customScalarAdapters
    )
  }
}
