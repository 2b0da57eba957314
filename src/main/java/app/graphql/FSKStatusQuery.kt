/*
 * Companion factory for FSK status: fromResponse returns a new FskStatusQuery, whose casing
 * differs from this class's name, and operation is a bare FSKStatus object type.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class FSKStatusQuery {
    companion object : BuilderFactory<FskStatusQuery> {
        val operation: CompiledObjectType = CompiledObjectType.Builder("FSKStatus").build()
        override fun fromResponse(customScalarAdapters: CustomScalarAdapters): FskStatusQuery {
            return FskStatusQuery(customScalarAdapters)
        }
    }
}
