/*
 * Exposes the compiled DeviceRestriction object type. Its companion acts as a BuilderFactory,
 * creating a DeviceRestrictionAdapter2 builder from the supplied custom scalar adapters.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

public class DeviceRestrictionAdapter {
  companion object : BuilderFactory<DeviceRestrictionAdapter2> {
    public val type: CompiledObjectType = CompiledObjectType.Builder("DeviceRestriction").build()

    override fun fromResponse(customScalarAdapters: CustomScalarAdapters): DeviceRestrictionAdapter2 =
        DeviceRestrictionAdapter2(customScalarAdapters)
  }
}
