/*
 * Describes a GraphQL fragment on the Brand type whose result type is EpgEventBrandFragment, with
 * the data class holding the fragment's variables. Its overrides supply the response adapter, the
 * root field and variable serialization, each delegating to a generated adapter or selections
 * object. The companion's Data builds a fragment result from a builder block and a resolver, using
 * the same response adapter and selections as the instance methods.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.BrandQuery
import app.graphql.BrandType
import app.graphql.CustomScalarAdaptersHolder
import app.registry.ComponentRegistry
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.f1_2
import apollo.api.h0_2
import apollo.api.m0_2
import apollo.api.q0_2
import apollo.api.s0_2
import apollo.api.v_2
import de.ixviren.graphql.schema.fragment.adapter.EpgEventBrandFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.EpgEventBrandFragmentSelections
import tb.g_2

/**
 * Only first has a default value, so a caller must give all four Boolean flags when creating an
 * instance.
 */
data class EpgEventBrandFragmentImpl(
  val first: f1_2<Int?> = f1_2.a_2.b,
  val includeResumePosition: Boolean,
  val includeWatchNext: Boolean,
  val includeLivestreamInEpgFragment: Boolean,
  val includeBookmark: Boolean,
) : m0_2<EpgEventBrandFragment> {
  override fun adapter(): a_2<EpgEventBrandFragment> =
      b_2.d(EpgEventBrandFragmentImpl_ResponseAdapter.EpgEventBrandFragment, false, 1, null)

  // Root "data" field of type Brand carrying this fragment's selections.
  public override fun rootField(): v_2 = v_2.a_2("data", BrandType.type).e(
      EpgEventBrandFragmentSelections.__root).c()

  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
    // The variables adapter receives this instance so it can read first and the four flags, and
    // withDefaultValues is passed through unchanged.
    EpgEventBrandFragmentImpl_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  /**
   * Data runs on the companion without a fragment instance, so none of the variable values above
   * take part in it.
   */
  public companion object {
    // Builds fragment data for a "Brand" from the resolver and the builder block.
    public fun Data(resolver: q0_2 = h0_2(ComponentRegistry.instance.components),
        block: BrandQuery.() -> Unit = {}): EpgEventBrandFragment = s0_2.b(BrandType,
        block, EpgEventBrandFragmentImpl_ResponseAdapter.EpgEventBrandFragment,
        EpgEventBrandFragmentSelections.__root, "Brand", resolver,
        CustomScalarAdaptersHolder.customScalarAdapters)
  }
}
