/*
 * Companion factory that makes a FreeTextMarkingBuilder for the scalar adapters it is given, and
 * holds one CompiledObjectType named "FreeTextMarking" that is built once when the companion first
 * loads.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class FreeTextMarkingType {
  companion object Factory : BuilderFactory<FreeTextMarkingBuilder> {
    private val type: CompiledObjectType =
        CompiledObjectType.Builder("FreeTextMarking").build()

    override fun create(customScalarAdapters: CustomScalarAdapters): FreeTextMarkingBuilder =
        FreeTextMarkingBuilder(customScalarAdapters)

    fun getType(): CompiledObjectType = type
  }
}
