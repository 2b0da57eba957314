/*
 * Exposes a companion factory: fromResponse wraps the given scalar adapters in a new
 * AudienceTextQuery2, and operation is a bare AudienceText object type.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class AudienceTextQuery {
    companion object : BuilderFactory<AudienceTextQuery2> {
        val operation: CompiledObjectType = CompiledObjectType.Builder("AudienceText").build()
        override fun fromResponse(customScalarAdapters: CustomScalarAdapters): AudienceTextQuery2 {
            return AudienceTextQuery2(customScalarAdapters)
        }
    }
}
