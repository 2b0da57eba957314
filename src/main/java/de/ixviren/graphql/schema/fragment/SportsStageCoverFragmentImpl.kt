/*
 * Describes the sports stage cover fragment: it writes no variables, maps responses through the
 * generated SportsStageCoverFragment adapter and roots its selections at a "data" field of
 * SportsStageQuery's type. The companion builds fragment data straight from a builder block.
 */
package de.ixviren.graphql.schema.fragment

import de.ixviren.graphql.schema.fragment.selections.SportsStageCoverFragmentSelections
import apollo.api.a_2
import apollo.api.buildData as b
import apollo.api.d
import apollo.api.e0_2
import apollo.api.h0_2
import apollo.api.m0_2
import apollo.api.q0_2
import apollo.api.v_2
import app.registry.ComponentRegistry
import tb.g_2
import app.graphql.CustomScalarAdaptersHolder
import app.graphql.SportsStageLane
import app.graphql.SportsStageQuery

class SportsStageCoverFragmentImpl : m0_2<SportsStageCoverFragment> {
    /**
     * Writes nothing, so the writer is left untouched whatever withDefaultValues is.
     */
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean,
    ) {
    }

    override fun adapter(): a_2<SportsStageCoverFragment> = SportsStageCoverFragmentImpl_ResponseAdapter.SportsStageCoverFragment.d()

    /**
     * Names the root field "data", gives it SportsStageQuery's type and attaches the __root
     * selections before building it.
     */
    override fun rootField(): v_2 = v_2.a_2("data", SportsStageQuery.getType()).e(SportsStageCoverFragmentSelections.__root).c()

    /**
     * Instances hold no state, so any two are equal and all share the class's hash code.
     */
    override fun equals(other: Any?): Boolean = other != null && other is SportsStageCoverFragmentImpl

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        // Builds fragment data for a "SportsStage" from the resolver and the builder block.
        fun Data(resolver: q0_2 = h0_2(ComponentRegistry.instance.components), block: SportsStageLane.() -> Unit = {}): SportsStageCoverFragment = b(SportsStageQuery, block, SportsStageCoverFragmentImpl_ResponseAdapter.SportsStageCoverFragment, SportsStageCoverFragmentSelections.__root, "SportsStage", resolver, CustomScalarAdaptersHolder.customScalarAdapters)
    }
}
