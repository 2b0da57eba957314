/*
 * Describes the Profile object type, and its companion factory makes a new ProfileBuilder from the
 * given scalar adapters on each build call.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class ProfileType {
  companion object : BuilderFactory<ProfileBuilder> {
    val type: CompiledObjectType = CompiledObjectType.Builder("Profile").build()

    override fun build(customScalarAdapters: CustomScalarAdapters): ProfileBuilder =
        ProfileBuilder(customScalarAdapters)
  }
}
