package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class SportsEventScheduleGroupQuery {
  /**
   * The companion object is itself the BuilderFactory, so the class name can be passed where a
   * builder factory is expected.
   */
  companion object Companion : BuilderFactory<SportsEventScheduleGroupBuilder> {
    public val type: CompiledObjectType = CompiledObjectType.Builder("SportsEventScheduleGroup").build()

    private val filters: CompiledArgument = CompiledArgument.Builder("filters").build()


    /**
     * Returns a fresh builder on each call.
     */
    override fun fromResponse(customScalarAdapters: CustomScalarAdapters): SportsEventScheduleGroupBuilder = SportsEventScheduleGroupBuilder(customScalarAdapters)
  }
}
