/*
 * Supplies the LivestreamV2Connection object type descriptor, built once with no interfaces, and
 * creates a LivestreamV2ConnectionBuilder for the scalar adapters passed to each create call.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

public class LivestreamV2ConnectionAdapter {
  public companion object : BuilderFactory<LivestreamV2ConnectionBuilder> {
    public val type: CompiledObjectType = CompiledObjectType.Builder("LivestreamV2Connection").build()

    override fun create(customScalarAdapters: CustomScalarAdapters):
        LivestreamV2ConnectionBuilder = LivestreamV2ConnectionBuilder(customScalarAdapters)
  }
}
