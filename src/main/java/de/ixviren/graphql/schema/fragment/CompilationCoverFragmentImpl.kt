/*
 * Tells the Apollo runtime how to handle the compilation cover fragment. adapter() supplies the
 * parser for CompilationCoverFragment, and rootField() builds the compiled field tree from the
 * generated selections. serializeVariables() hands this instance, and with it includeBookmark, to
 * a generated variables adapter. The companion Data builder produces a CompilationCoverFragment
 * from a fake resolver and a builder block, with no server response.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CompilationAdapter
import app.graphql.CompilationQuery
import app.graphql.CustomScalarAdaptersHolder
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.CompiledField
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultFakeResolver
import apollo.api.FakeResolver
import apollo.api.Fragment
import apollo.api.buildData
import apollo.api.json.JsonWriter
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.adapter.CompilationCoverFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.CompilationCoverFragmentSelections
import java.io.IOException

/**
 * includeBookmark is the only variable; as a data class property it takes part in equals and
 * hashCode.
 */
data class CompilationCoverFragmentImpl(
  val includeBookmark: Boolean
) : Fragment<CompilationCoverFragment> {
  override fun adapter(): Adapter<CompilationCoverFragment> =
      CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.obj()

  /**
   * The root is named data and typed by CompilationAdapter.rootField(); its children come from
   * CompilationCoverFragmentSelections.__root, the same selection set the Data builder passes to
   * buildData.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", CompilationAdapter.rootField())
      .selections(CompilationCoverFragmentSelections.__root)
      .build()

  @Throws(IOException::class)
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = CompilationCoverFragmentImpl_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  companion object {
    // By default, fields are filled by a DefaultFakeResolver over ComponentRegistry.components,
    // and the block does nothing. The block has a CompilationQuery receiver, and the result is
    // read back through the fragment's response adapter under the Compilation typename.
    @Throws(IOException::class)
    fun Data(resolver: FakeResolver = DefaultFakeResolver(ComponentRegistry.components), block: CompilationQuery.() -> Unit = {}): CompilationCoverFragment =
        buildData(CompilationAdapter, block,
        CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment,
        CompilationCoverFragmentSelections.__root, "Compilation", resolver,
        CustomScalarAdaptersHolder.customScalarAdapters)
  }
}
