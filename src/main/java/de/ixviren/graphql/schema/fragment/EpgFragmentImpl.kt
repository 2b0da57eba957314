/*
 * Describes a GraphQL fragment on the EpgEntry type whose result type is EpgFragment and whose
 * only variable is includeLivestreamInEpgFragment. The instance methods supply the response
 * adapter, the root field and variable serialization by delegating to generated adapter and
 * selections objects. The companion's Data builds an EpgFragment from a builder block and a
 * resolver, using those same adapter and selections objects.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.EpgEntryQuery
import app.graphql.EpgEntryType
import app.registry.ComponentRegistry
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.h0_2
import apollo.api.m0_2
import apollo.api.q0_2
import apollo.api.s0_2
import apollo.api.v_2
import de.ixviren.graphql.schema.fragment.adapter.EpgFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.EpgFragmentSelections
import tb.g_2

/**
 * The flag has no default, so each instance must state it; EpgEventBrandFragmentImpl carries a
 * flag of the same name.
 */
data class EpgFragmentImpl(
  val includeLivestreamInEpgFragment: Boolean,
) : m0_2<EpgFragment> {
  override fun adapter(): a_2<EpgFragment> = b_2.d(EpgFragmentImpl_ResponseAdapter.EpgFragment,
        false, 1, null)

  // Root "data" field of type EpgEntry carrying this fragment's selections.
  override fun rootField(): v_2 = v_2.a_2("data", EpgEntryType.type).e(EpgFragmentSelections.__root).c()

  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter gets this instance to read the flag from it, and withDefaultValues is
    // forwarded unchanged.
    EpgFragmentImpl_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Data runs without a fragment instance, so includeLivestreamInEpgFragment plays no part in it.
   */
  public companion object {
    // Builds fragment data for an "EpgEntry" from the resolver and the builder block.
    public fun Data(resolver: q0_2 = h0_2(ComponentRegistry.instance.components),
        block: EpgEntryQuery.() -> Unit = {}): EpgFragment = s0_2.b(EpgEntryType, block,
        EpgFragmentImpl_ResponseAdapter.EpgFragment, EpgFragmentSelections.__root, "EpgEntry",
        resolver, CustomScalarAdaptersHolder.customScalarAdapters)
  }
}
