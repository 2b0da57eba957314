/*
 * Defines the compiled InteractivityLane object type, which implements the block interface from
 * BlockSelections, and a factory that creates InteractivityLaneBuilder instances.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class InteractivityLaneType {
    companion object : BuilderFactory<InteractivityLaneBuilder> {

        /**
         * Argument descriptors for first, offset and includeUpcoming, built once when the
         * companion initializes and not visible outside this class.
         */
        private val firstArg = CompiledArgument.Builder("first").build()

        private val offsetArg = CompiledArgument.Builder("offset").build()

        private val includeUpcomingArg = CompiledArgument.Builder("includeUpcoming").build()

        val type = CompiledObjectType
            .Builder("InteractivityLane")
            .interfaces(listOf(BlockSelections.blockType)).build()

        override fun adapt(it: CustomScalarAdapters): InteractivityLaneBuilder {
            return InteractivityLaneBuilder(it)
        }
    }
}
