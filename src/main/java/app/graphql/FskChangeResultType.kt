/*
 * Companion factory that makes a FskChangeResultBuilder for the scalar adapters it is given, and
 * holds one CompiledObjectType whose schema name is spelled "FSKChangeResult", built once on first
 * use.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class FskChangeResultType {
  companion object Factory : BuilderFactory<FskChangeResultBuilder> {
    private val type: CompiledObjectType =
        CompiledObjectType.Builder("FSKChangeResult").build()

    override fun create(customScalarAdapters: CustomScalarAdapters): FskChangeResultBuilder =
        FskChangeResultBuilder(customScalarAdapters)

    fun getType(): CompiledObjectType = type
  }
}
