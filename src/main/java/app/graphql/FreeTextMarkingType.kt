package app.graphql

import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

/**
 * Adapter for the schema type "FreeTextMarking".
 */
class FreeTextMarkingType {
  companion object Factory : ResponseAdapter<FreeTextMarkingBuilder> {
    private val type: CompiledObjectType =
        CompiledObjectType.Builder("FreeTextMarking").build()

    /**
     * Returns a new adapter on every call; the type itself is built once.
     */
    override fun create(customScalarAdapters: CustomScalarAdapters): FreeTextMarkingBuilder =
        FreeTextMarkingBuilder(customScalarAdapters)

    fun getType(): CompiledObjectType = type
  }
}
