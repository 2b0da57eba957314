/*
 * Describes a fragment over the brand type and shares one selection set and response adapter
 * between reading responses and building test data. rootField names the root "data" and applies
 * the fragment's root selections; serializeVariables hands the whole instance to the generated
 * variables adapter. The companion's Data builds a fragment from a resolver and a BrandQuery
 * block.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.BrandQuery
import app.graphql.BrandType
import app.graphql.CustomScalarAdaptersHolder
import app.registry.ComponentRegistry
import de.ixviren.graphql.schema.fragment.adapter.EpgBrandFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.EpgBrandFragmentSelections
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.f1_2
import apollo.api.h0_2
import apollo.api.m0_2
import apollo.api.q0_2
import apollo.api.s0_2
import apollo.api.v_2
import tb.g_2

/**
 * The only variable, first, defaults to f1_2.a_2 and reaches serialization through this instance.
 */
data class EpgBrandFragmentImpl(
    val first: f1_2<Int> = f1_2.a_2
) : m0_2<EpgBrandFragment> {
  override fun adapter(): a_2<EpgBrandFragment> =
      b_2.d(EpgBrandFragmentImpl_ResponseAdapter.EpgBrandFragment, false)

  override fun rootField(): v_2 = v_2.a_2("data", BrandType.brandType)
      .e(EpgBrandFragmentSelections.__root)
      .c()

  /**
   * Because the whole instance is passed, a new field needs a matching change in the variables
   * adapter.
   */
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ): Unit = EpgBrandFragmentImpl_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  /**
   * Data fixes the type name "Brand" and defaults its resolver to the registry's current
   * components.
   */
  companion object {
    /** Builds an [EpgBrandFragment] from values supplied by [resolver] and [block]. */
    fun Data(resolver: q0_2 = h0_2(ComponentRegistry.instance.components), block:
        BrandQuery.() -> Unit = {}): EpgBrandFragment =
        s0_2.b(
        BrandType,
        block,
        EpgBrandFragmentImpl_ResponseAdapter.EpgBrandFragment,
        EpgBrandFragmentSelections.__root,
        "Brand",
        resolver,
        CustomScalarAdaptersHolder.customScalarAdapters,
    )
  }
}
