/*
 * Connects the sport fragment to the GraphQL layer. It supplies the SportFragment response adapter
 * and a root field built from "data", the sport type and the fragment's selections. It also offers
 * a Data factory that builds a SportFragment from a builder block.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.SportQuery
import app.graphql.SportType
import app.registry.ComponentRegistry
import de.ixviren.graphql.schema.fragment.selections.SportFragmentSelections
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.h0_2
import apollo.api.m0_2
import apollo.api.q0_2
import apollo.api.s0_2
import apollo.api.v_2
import tb.g_2

class SportFragmentImpl : m0_2<SportFragment> {
    override fun adapter(): a_2<SportFragment> =
        b_2.d(SportFragmentImpl_ResponseAdapter.SportFragment)

    /**
     * Instances hold no state, so any two instances of this class are equal. hashCode uses only
     * the class, which keeps it consistent with equals.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == SportFragmentImpl::class.java

    override fun hashCode(): Int = SportFragmentImpl::class.hashCode()

    override fun rootField(): v_2 = v_2.a_2("data", SportType.sportType)
        .e(SportFragmentSelections.__root)
        .c()

    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        // This fragment has no variables.
    }


    companion object {
        /**
         * The default resolver is made from ComponentRegistry.components. The block runs against
         * SportQuery, and the result is shaped by the fragment's own adapter and selections under
         * the name "Sport".
         */
        fun Data(resolver: q0_2 = h0_2(ComponentRegistry.components), block: SportQuery.() -> Unit = {}): SportFragment = s0_2.b(
            SportType, block, SportFragmentImpl_ResponseAdapter.SportFragment, SportFragmentSelections.__root, "Sport", resolver, CustomScalarAdaptersHolder.customScalarAdapters
        )
    }

}
