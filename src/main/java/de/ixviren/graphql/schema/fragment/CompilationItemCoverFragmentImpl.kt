/*
 * Describes a compilation item cover fragment that takes one variable, includeResumePosition, and
 * links its selection tree, its response adapter and its variables adapter. rootField and adapter
 * expose the selections and the parser, and serializeVariables passes this instance to the
 * variables adapter. The companion's Data builds a fragment value from a builder block through
 * FragmentExecutor.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CompilationItemBuilder
import app.graphql.CompilationItemType
import app.graphql.CustomScalarAdaptersHolder
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultResolver
import apollo.api.Field
import apollo.api.Fragment
import apollo.api.FragmentExecutor
import apollo.api.Resolver
import apollo.json.JsonWriter
import de.ixviren.graphql.schema.fragment.adapter.CompilationItemCoverFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.CompilationItemCoverFragmentSelections

data class CompilationItemCoverFragmentImpl(
  val includeResumePosition: Boolean,
) : Fragment<CompilationItemCoverFragment> {
  override fun rootField(): Field = Field.Builder(
      "data",
      CompilationItemType.type
    ).selections(CompilationItemCoverFragmentSelections.__root).build()

  override fun adapter(): Adapter<CompilationItemCoverFragment> = Adapters.obj(CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment)

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    CompilationItemCoverFragmentImpl_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  companion object {
    /**
     * Produces a value without a server response: the block fills a CompilationItemBuilder, the
     * resolver defaults to one over ComponentRegistry.components, and the same selections and
     * response adapter shape the result under the type name "CompilationItem".
     */
    fun Data(resolver: Resolver = DefaultResolver(ComponentRegistry.components), block: CompilationItemBuilder.() -> Unit = {}): CompilationItemCoverFragment =
        FragmentExecutor.execute(CompilationItemType, block, CompilationItemCoverFragmentImpl_ResponseAdapter.CompilationItemCoverFragment,
        CompilationItemCoverFragmentSelections.__root, "CompilationItem", resolver,
        CustomScalarAdaptersHolder.customScalarAdapters)
  }
}
