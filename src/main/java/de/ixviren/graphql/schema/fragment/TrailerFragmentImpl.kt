/*
 * Mirrors the tracking fragment wiring for TrailerFragment: adapter() wraps
 * TrailerFragmentImpl_ResponseAdapter.TrailerFragment, and rootField() builds a non-null "data"
 * field of ExtraSelections.type with TrailerFragmentSelections.__root. Data() hands these, along
 * with an ExtraQuery builder block and the "Extra" type name, to s0_2.b.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.ExtraQuery
import app.graphql.ExtraSelections
import app.registry.ComponentRegistry
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.h0_2
import apollo.api.m0_2
import apollo.api.q0_2
import apollo.api.s0_2
import apollo.api.v_2
import de.ixviren.graphql.schema.fragment.selections.TrailerFragmentSelections
import tb.g_2

class TrailerFragmentImpl : m0_2<TrailerFragment> {

  override fun adapter(): a_2<TrailerFragment> = b_2.d(TrailerFragmentImpl_ResponseAdapter.TrailerFragment, false)

  /**
   * Equality is by class alone, so all instances are equal and share one hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class
override fun hashCode() = this::class.hashCode()

  override fun rootField(): v_2 = v_2.a_2("data", ExtraSelections.type.notNull())
    .e(
      TrailerFragmentSelections.__root
    )
    .c()
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean
  ) {
  }

  companion object {
    /**
     * The resolver defaults to one built from ComponentRegistry.instance.components on each call,
     * and the empty default block adds nothing to the builder.
     */
    fun Data(
      resolver: q0_2 = h0_2(ComponentRegistry.instance.components),
      block: ExtraQuery.() -> Unit = {}
    ): TrailerFragment {
      return s0_2.b(
        ExtraSelections,
        block,
        TrailerFragmentImpl_ResponseAdapter.TrailerFragment,
        TrailerFragmentSelections.__root,
        "Extra",
        resolver,
        CustomScalarAdaptersHolder.customScalarAdapters
      )
    }
  }
}
