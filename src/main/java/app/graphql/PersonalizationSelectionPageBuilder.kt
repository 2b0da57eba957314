/*
 * Builds a ReadOnlyMetadataMap for the PersonalizationSelectionPage type. The constructor hands
 * the scalar adapters to AbstractBuilder, and the init block records the type name. build then
 * wraps the map returned by argumentsDelegate() as the result's fields.
 */
package app.graphql

import apollo.api.AbstractBuilder
import apollo.api.CustomScalarAdapters

public class PersonalizationSelectionPageBuilder(
    customScalarAdapters: CustomScalarAdapters,
) : AbstractBuilder<ReadOnlyMetadataMap>(customScalarAdapters) {
    private val idArgs: Map<String, Any?> = argumentsDelegate()

    private val blocksArgs: Map<String, Any?> = argumentsDelegate()

    private val seoArgs: Map<String, Any?> = argumentsDelegate()

    private val titleArgs: Map<String, Any?> = argumentsDelegate()

    private val trackingArgs: Map<String, Any?> = argumentsDelegate()

    private val pathArgs: Map<String, Any?> = argumentsDelegate()

    private val imageArgs: Map<String, Any?> = argumentsDelegate()

    init {
        // Runs at construction, after the property initializers, so the name is set before any
        // build call.
        setTypeName("PersonalizationSelectionPage")
    }

    override fun build(): ReadOnlyMetadataMap =
        ReadOnlyMetadataMap(
            __fields = argumentsDelegate(),
        )
}
