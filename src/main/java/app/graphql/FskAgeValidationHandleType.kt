package app.graphql

import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

/**
 * Wraps the given scalar adapters in a fresh SessionConfigBuilder each call.
 */
class FskAgeValidationHandleType {
    companion object : ResponseAdapter<SessionConfigBuilder> {
        val type = CompiledObjectType.Builder("FSKAgeValidationHandle").build()

        /**
         * Nothing is cached, so each response gets its own builder.
         */
        override fun adapt(it: CustomScalarAdapters): SessionConfigBuilder {
            return SessionConfigBuilder(it)
        }
    }
}
