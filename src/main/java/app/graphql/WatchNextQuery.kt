/*
 * Gives the WatchNext object type a companion BuilderFactory whose fromResponse returns a new
 * WatchNextBuilder for the given scalar adapters, next to a compiled argument named type.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class WatchNextQuery {
  companion object Companion : BuilderFactory<WatchNextBuilder> {
    public val type: CompiledObjectType = CompiledObjectType.Builder("WatchNext").build()

    private val typeArgument: CompiledArgument = CompiledArgument.Builder("type").build()


    override fun fromResponse(customScalarAdapters: CustomScalarAdapters): WatchNextBuilder = WatchNextBuilder(customScalarAdapters)
  }
}
