/*
 * Supplies the adapter, root field and data builder for SportsCompetitionFragment; it declares no
 * variables, so all instances act the same.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.SportsCompetitionFragment2
import app.graphql.SportsCompetitionSchema
import app.registry.ComponentRegistry
import de.ixviren.graphql.schema.fragment.selections.SportsCompetitionFragmentSelections
import apollo.api.a_2
import apollo.api.buildData as b
import apollo.api.d
import apollo.api.e0_2
import apollo.api.h0_2
import apollo.api.m0_2
import apollo.api.q0_2
import apollo.api.v_2
import tb.g_2

public class SportsCompetitionFragmentImpl : m0_2<SportsCompetitionFragment> {
  final override fun adapter(): a_2<SportsCompetitionFragment> =
      d(SportsCompetitionFragmentImpl_ResponseAdapter.SportsCompetitionFragment)

  /**
   * Any two instances are equal since the class holds no fields, and hashCode matches by hashing
   * the class.
   */
  override final fun equals(other: Any?): Boolean = other != null && other::class ==
      SportsCompetitionFragmentImpl::class

  override final fun hashCode(): Int = SportsCompetitionFragmentImpl::class.hashCode()

  /**
   * Writes nothing, as there are no variables.
   */
  override final fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Names the root field "data", typed by SportsCompetitionSchema.type, with the fragment's root
   * selections attached.
   */
  override final fun rootField(): v_2 =
      v_2.a_2("data", SportsCompetitionSchema.type).e(SportsCompetitionFragmentSelections.__root).c()

  public companion object {
    // Builds from block with typename "SportsCompetition", defaulting the resolver to the shared
    // component registry.
    public final fun Data(resolver: q0_2 = h0_2(ComponentRegistry.components), block: SportsCompetitionFragment2.() -> Unit = {}):
        SportsCompetitionFragment = b(SportsCompetitionSchema, block,
        SportsCompetitionFragmentImpl_ResponseAdapter.SportsCompetitionFragment,
        SportsCompetitionFragmentSelections.__root, "SportsCompetition", resolver,
        CustomScalarAdaptersHolder.customScalarAdapters)
  }
}
