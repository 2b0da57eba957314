/*
 * Companion factory for HighlightLane: fromResponse returns a new HighlightLaneQuery2, and
 * operation declares BlockSelections.blockType as its one possible type.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class HighlightLaneQuery {
    companion object : BuilderFactory<HighlightLaneQuery2> {
        /**
         * The first, offset and includeUpcoming argument descriptors are each built from a name
         * alone, with no other settings applied.
         */
        private val firstVariable = CompiledArgument.Builder("first").build()
        private val offsetVariable = CompiledArgument.Builder("offset").build()
        private val includeUpcomingVariable =
                CompiledArgument.Builder("includeUpcoming").build()
        val operation: CompiledObjectType = CompiledObjectType.Builder("HighlightLane").possibleTypes(
                    listOf(BlockSelections.blockType)).build()
        override fun fromResponse(customScalarAdapters: CustomScalarAdapters): HighlightLaneQuery2 {
            return HighlightLaneQuery2(customScalarAdapters)
        }
    }
}
