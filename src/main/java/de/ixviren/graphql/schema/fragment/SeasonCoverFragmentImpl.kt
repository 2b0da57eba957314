/*
 * Defines a stateless fragment over the season type, read through
 * SeasonCoverFragmentImpl_ResponseAdapter: rootField() uses SeasonQuery.seasonType with the root
 * selections under "data", while Data passes the SeasonQuery object itself, the same adapter, the
 * same selections and the "Season" type name to FragmentExecutor.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.SeasonQuery
import app.graphql.SeasonQuery2
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultResolver
import apollo.api.Field
import apollo.api.Fragment
import apollo.api.FragmentExecutor
import apollo.api.Resolver
import de.ixviren.graphql.schema.fragment.selections.SeasonCoverFragmentSelections
import json.JsonWriter2

class SeasonCoverFragmentImpl : Fragment<SeasonCoverFragment> {

    override fun adapter(): Adapter<SeasonCoverFragment> =
        Adapters.fragmentAdapter(SeasonCoverFragmentImpl_ResponseAdapter.SeasonCoverFragment)

    override fun rootField(): Field = Field.FieldBuilder("data", type = SeasonQuery.seasonType)
        .selections(
            SeasonCoverFragmentSelections.__root
        )
        .build()

    /**
     * Writes nothing, because this fragment declares no variables.
     */
    override fun serializeVariables(
        writer: JsonWriter2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    /**
     * Equality depends only on the class, because instances hold no state; hashCode uses the class
     * hash to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (this::class != other::class) return false
        return true
    }

    override fun hashCode(): Int {
        return SeasonCoverFragmentImpl::class.hashCode()
    }
    companion object {
        /**
         * A default resolver is built anew from the registry components on each call that omits
         * one; customWriter takes a SeasonQuery2 receiver and defaults to an empty lambda.
         */
        fun Data(
            apolloResolver: Resolver = DefaultResolver(ComponentRegistry.instance.components),
            customWriter: SeasonQuery2.() -> Unit = {},
        ) = FragmentExecutor.execute(
            SeasonQuery,
            customWriter,
            SeasonCoverFragmentImpl_ResponseAdapter.SeasonCoverFragment,
            SeasonCoverFragmentSelections.__root,
            "Season",
            apolloResolver,
            CustomScalarAdaptersHolder.customScalarAdapters
        )
    }
}
