package app.graphql

import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

/**
 * Adapter for the schema type "SocialMedia".
 */
class SocialMediaType {
  companion object Factory : ResponseAdapter<SocialMediaQuery> {
    private val type: CompiledObjectType =
        CompiledObjectType.Builder("SocialMedia").build()

    /**
     * Returns a new adapter on every call.
     */
    override fun create(customScalarAdapters: CustomScalarAdapters): SocialMediaQuery =
        SocialMediaQuery(customScalarAdapters)

    fun getType(): CompiledObjectType = type
  }
}
