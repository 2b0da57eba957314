/*
 * Describes a GraphQL fragment on the Compilation type with no variables; its adapter and root
 * field come from the generated response adapter and __root selections, and the companion Data
 * factory passes those same pieces, with a resolver and builder block, into one data-building
 * call.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CompilationAdapter
import app.graphql.CompilationQuery
import app.graphql.CustomScalarAdaptersHolder
import app.registry.ComponentRegistry
import apollo.api.a_2
import apollo.api.buildData as b
import apollo.api.d
import apollo.api.e0_2
import apollo.api.h0_2
import apollo.api.m0_2
import apollo.api.q0_2
import apollo.api.v_2
import de.ixviren.graphql.schema.fragment.selections.CompilationWatchNextHeroFragmentSelections
import tb.g_2
import java.io.IOException

class CompilationWatchNextHeroFragmentImpl : m0_2<CompilationWatchNextHeroFragment> {
  override fun adapter(): a_2<CompilationWatchNextHeroFragment> =
      d(CompilationWatchNextHeroFragmentImpl_ResponseAdapter.CompilationWatchNextHeroFragment,
      false)

  /**
   * Instances hold no state, so any two objects of exactly this class compare equal, while
   * subclasses never match because the classes must be identical.
   */
  override fun equals(other: Any?): Boolean {
    if (other !== null &&
        other::class == CompilationWatchNextHeroFragmentImpl::class) {
      return true
    }

    return false
  }

  /**
   * Hashing the class gives every equal instance the same hash code.
   */
  override fun hashCode(): Int = CompilationWatchNextHeroFragmentImpl::class.hashCode()

  override fun rootField(): v_2 = v_2.a_2("data",
      CompilationAdapter.rootField()).e(CompilationWatchNextHeroFragmentSelections.__root).c()

  /**
   * Writes nothing to the writer, whatever withDefaultValues is.
   */
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean
  ) {
  }

  companion object {
    /**
     * Builds the fragment data from the passed [block]
     * @param block configures the Compilation object the data is built from
     * @param resolver controls how values are resolved when executing the block
     */
    @Throws(IOException::class)
    fun Data(
      resolver: q0_2 = h0_2(ComponentRegistry.instance.components),
      block: CompilationQuery.() -> Unit = {},
    ): CompilationWatchNextHeroFragment {
      // Uses the same response adapter and __root selections as adapter and rootField, with
      // "Compilation" as the type name.
      val data = b(
          CompilationAdapter,
          block,
          CompilationWatchNextHeroFragmentImpl_ResponseAdapter.CompilationWatchNextHeroFragment,
          CompilationWatchNextHeroFragmentSelections.__root,
          "Compilation",
          resolver,
          CustomScalarAdaptersHolder.customScalarAdapters
      )
      return data
    }
  }
}
