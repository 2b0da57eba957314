/*
 * Exposes the compiled SetNicknameOutput object type, which has no interfaces, and a factory that
 * builds a SetNicknameOutputBuilder from the supplied adapters.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class SetNicknameOutputType {
    companion object : BuilderFactory<SetNicknameOutputBuilder> {
        val type = CompiledObjectType.Builder("SetNicknameOutput").build()

        override fun adapt(it: CustomScalarAdapters): SetNicknameOutputBuilder {
            return SetNicknameOutputBuilder(it)
        }
    }
}
