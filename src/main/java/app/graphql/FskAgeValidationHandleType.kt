/*
 * Declares the compiled FSKAgeValidationHandle object type, which has no interfaces, and a factory
 * whose adapt returns a new SessionConfigBuilder on each call.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class FskAgeValidationHandleType {
    companion object : BuilderFactory<SessionConfigBuilder> {
        val type = CompiledObjectType.Builder("FSKAgeValidationHandle").build()

        override fun adapt(it: CustomScalarAdapters): SessionConfigBuilder {
            return SessionConfigBuilder(it)
        }
    }
}
