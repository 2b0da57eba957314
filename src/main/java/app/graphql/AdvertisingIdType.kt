/*
 * Describes the AdvertisingId object type and, through its companion, creates AdvertisingIdType2
 * builders.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class AdvertisingIdType {
  public companion object : BuilderFactory<AdvertisingIdType2> {
    public val type: CompiledObjectType = CompiledObjectType.Builder("AdvertisingId").build()

    /**
     * Each call returns a new instance bound to the given adapters.
     */
    override fun adapt(customScalarAdapters: CustomScalarAdapters): AdvertisingIdType2 =
        AdvertisingIdType2(customScalarAdapters)
  }
}
