/*
 * Ties TrackingFragment to its response adapter and selection set: adapter() wraps
 * TrackingFragmentImpl_ResponseAdapter.TrackingFragment, and rootField() builds a non-null "data"
 * field of JalveRixType carrying TrackingFragmentSelections.__root. Data() passes those same
 * pieces to s0_2.b to produce an instance.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.AssetBuilder
import app.graphql.CustomScalarAdaptersHolder
import app.graphql.JalveRixType
import app.registry.ComponentRegistry
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.h0_2
import apollo.api.m0_2
import apollo.api.q0_2
import apollo.api.s0_2
import apollo.api.v_2
import de.ixviren.graphql.schema.fragment.selections.TrackingFragmentSelections
import tb.g_2

class TrackingFragmentImpl : m0_2<TrackingFragment> {

  override fun adapter(): a_2<TrackingFragment> = b_2.d(TrackingFragmentImpl_ResponseAdapter.TrackingFragment, false)

  /**
   * Any two instances compare equal because only the class is compared, and hashCode uses the
   * class hash to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null && this::class == other::class
override fun hashCode() = this::class.hashCode()

  override fun rootField(): v_2 = v_2.a_2("data", JalveRixType.type.notNull())
    .e(
      TrackingFragmentSelections.__root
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
     * The default resolver is built from ComponentRegistry.instance.components anew on each call,
     * and the empty default block adds nothing to the builder; the "JalveRix" name passed below
     * goes together with JalveRixType.
     */
    fun Data(
      resolver: q0_2 = h0_2(ComponentRegistry.instance.components),
      block: AssetBuilder.() -> Unit = {}
    ): TrackingFragment {
      return s0_2.b(
        JalveRixType,
        block,
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment,
        TrackingFragmentSelections.__root,
        "JalveRix",
        resolver,
        CustomScalarAdaptersHolder.customScalarAdapters
      )
    }
  }
}
