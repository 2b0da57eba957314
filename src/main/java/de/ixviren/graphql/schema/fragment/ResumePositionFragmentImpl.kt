/*
 * Defines a stateless fragment over the resume position type whose response is read and written by
 * ResumePositionFragmentImpl_ResponseAdapter: adapter() wraps that object, rootField() places the
 * root selections under a field named "data", and the companion Data hands the type, adapter,
 * selections and the "ResumePosition" type name to FragmentExecutor.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.ResumePositionQuery
import app.graphql.ResumePositionType
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultResolver
import apollo.api.Field
import apollo.api.Fragment
import apollo.api.FragmentExecutor
import apollo.api.Resolver
import de.ixviren.graphql.schema.fragment.selections.ResumePositionFragmentSelections
import json.JsonWriter2

class ResumePositionFragmentImpl : Fragment<ResumePositionFragment> {

    override fun adapter(): Adapter<ResumePositionFragment> =
        Adapters.fragmentAdapter(ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment)

    override fun rootField(): Field = Field.FieldBuilder("data", type = ResumePositionType.resumePositionType)
        .selections(
            ResumePositionFragmentSelections.__root
        )
        .build()

    /**
     * Empty body, because the fragment has no variables to serialize.
     */
    override fun serializeVariables(
        writer: JsonWriter2,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
    }

    /**
     * Holds no fields, so every instance equals every other; the class-based hashCode keeps equal
     * instances hashing alike.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        if (this::class != other::class) return false
        return true
    }

    override fun hashCode(): Int {
        return ResumePositionFragmentImpl::class.hashCode()
    }
    companion object {
        /**
         * Omitting apolloResolver builds a fresh DefaultResolver from the registry components on
         * every call, since defaults are evaluated per call; customWriter is typed with a
         * ResumePositionQuery receiver and defaults to an empty lambda.
         */
        fun Data(
            apolloResolver: Resolver = DefaultResolver(ComponentRegistry.instance.components),
            customWriter: ResumePositionQuery.() -> Unit = {},
        ) = FragmentExecutor.execute(
            ResumePositionType,
            customWriter,
            ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment,
            ResumePositionFragmentSelections.__root,
            "ResumePosition",
            apolloResolver,
            CustomScalarAdaptersHolder.customScalarAdapters
        )
    }
}
