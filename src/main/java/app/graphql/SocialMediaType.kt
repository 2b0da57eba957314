/*
 * Companion factory that makes a SocialMediaQuery for the scalar adapters it is given, and keeps
 * the "SocialMedia" CompiledObjectType, built once on first use.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class SocialMediaType {
  companion object Factory : BuilderFactory<SocialMediaQuery> {
    private val type: CompiledObjectType =
        CompiledObjectType.Builder("SocialMedia").build()

    override fun create(customScalarAdapters: CustomScalarAdapters): SocialMediaQuery =
        SocialMediaQuery(customScalarAdapters)

    fun getType(): CompiledObjectType = type
  }
}
