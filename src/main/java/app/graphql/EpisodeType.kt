package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class EpisodeType {
    companion object : BuilderFactory<EpisodeFields> {
        /** The schema type, under the name most callers read. */
        val type get() = episodeType
        private val typeDefinition = CompiledArgument.Builder("type").build()
        private val typeDefinitionTwo = CompiledArgument.Builder("type").build()
        private val typeDefinitionThree = CompiledArgument.Builder("type").build()
        /**
         * Episode is declared with the Asset interface as its only possible type.
         */
        val episodeType = CompiledObjectType.Builder("Episode").possibleTypes(
            listOf(AssetType.type)).build()

        /**
         * Each call creates a new EpisodeFields bound to the given adapters.
         */
        override fun create(customScalarAdapters: CustomScalarAdapters) = EpisodeFields(customScalarAdapters)
    }
}
