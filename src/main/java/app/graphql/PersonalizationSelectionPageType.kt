/*
 * Provides the compiled PersonalizationSelectionPage object type, and a factory that creates
 * PersonalizationSelectionPageBuilder instances from custom scalar adapters.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class PersonalizationSelectionPageType {
    companion object : BuilderFactory<PersonalizationSelectionPageBuilder> {

        /**
         * Argument descriptors for first, offset and type, private to this class and built once
         * when the companion object initializes.
         */
        private val firstArg = CompiledArgument.Builder("first").build()

        private val offsetArg = CompiledArgument.Builder("offset").build()

        private val typeArg = CompiledArgument.Builder("type").build()

        /**
         * Registered as implementing PageType2.type, so it can be selected through that
         * page interface.
         */
        val type = CompiledObjectType
            .Builder("PersonalizationSelectionPage")
            .interfaces(listOf(PageType2.type)).build()

        /**
         * Creates a new builder on every call rather than reusing one.
         */
        override fun adapt(it: CustomScalarAdapters): PersonalizationSelectionPageBuilder {
            return PersonalizationSelectionPageBuilder(it)
        }
    }
}
