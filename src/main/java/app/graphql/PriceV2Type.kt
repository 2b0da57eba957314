/*
 * Declares the compiled PriceV2 object type, which has no interfaces, and a factory that makes one
 * PriceV2Builder per call.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class PriceV2Type {
    companion object : BuilderFactory<PriceV2Builder> {
        val type = CompiledObjectType.Builder("PriceV2").build()

        override fun adapt(it: CustomScalarAdapters): PriceV2Builder {
            return PriceV2Builder(it)
        }
    }
}
