/*
 * Defines a fragment on the Clip type that carries three boolean flags, linking it to its response
 * adapter, its compiled selection tree and its variables adapter. The flags are written through
 * serializeVariables, which hands this instance to the variables adapter. Data builds a
 * ClipCoverFragment from values supplied by a FakeResolver, optionally shaped by block.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.ClipQuery
import app.graphql.ClipType
import app.graphql.CustomScalarAdaptersHolder
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.CompiledField
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultFakeResolver
import apollo.api.FakeResolver
import apollo.api.Fragment
import apollo.api.buildData
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.adapter.ClipCoverFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.ClipCoverFragmentSelections
import json.JsonWriter

data class ClipCoverFragmentImpl(
    val includeResumePosition: Boolean,
    val includeBookmark: Boolean,
    val includeWatchNext: Boolean
) : Fragment<ClipCoverFragment> {
    /**
     * Wrapping in obj() makes the fragment adapter read and write a whole JSON object.
     */
    override fun adapter(): Adapter<ClipCoverFragment> {
        return ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment.obj()
    }

    /**
     * The root is a field named data of ClipType whose children are the precomputed __root
     * selections.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", ClipType.type).selections(ClipCoverFragmentSelections.__root)
            .build()
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        ClipCoverFragmentImpl_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
                withDefaultValues)
    }

    companion object {
        /**
         * The default resolver is built from ComponentRegistry.instance.components each time Data
         * is called without a resolver.
         */
        fun Data(
            resolver: FakeResolver = DefaultFakeResolver(
                    ComponentRegistry.instance.components),
            block: ClipQuery.() -> Unit = {},
        ): ClipCoverFragment = buildData(
            ClipType,
            block,
            ClipCoverFragmentImpl_ResponseAdapter.ClipCoverFragment,
            ClipCoverFragmentSelections.__root,
            "Clip",
            resolver,
            CustomScalarAdaptersHolder.customScalarAdapters
        )
    }
}
