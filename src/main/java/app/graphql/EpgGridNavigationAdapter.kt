/*
 * Exposes the compiled EpgGridNavigation object type. Its companion acts as a BuilderFactory,
 * creating an EpgGridNavigationAdapter2 builder from the supplied custom scalar adapters.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

public class EpgGridNavigationAdapter {
  companion object : BuilderFactory<EpgGridNavigationAdapter2> {
    public val type: CompiledObjectType = CompiledObjectType.Builder("EpgGridNavigation").build()

    override fun fromResponse(customScalarAdapters: CustomScalarAdapters): EpgGridNavigationAdapter2 =
        EpgGridNavigationAdapter2(customScalarAdapters)
  }
}
