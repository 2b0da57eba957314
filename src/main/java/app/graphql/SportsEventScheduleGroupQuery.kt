package app.graphql

import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

class SportsEventScheduleGroupQuery {
  /**
   * The companion object is itself the ResponseAdapter, so the class name can be passed where an
   * adapter is expected.
   */
  companion object Companion : ResponseAdapter<SportsEventScheduleGroupBuilder> {
    public val type: CompiledObjectType = CompiledObjectType.Builder("SportsEventScheduleGroup").build()

    private val filters: CompiledArgument = CompiledArgument.Builder("filters").build()


    /**
     * Returns a fresh builder on each call.
     */
    override fun fromResponse(customScalarAdapters: CustomScalarAdapters): SportsEventScheduleGroupBuilder = SportsEventScheduleGroupBuilder(customScalarAdapters)
  }
}
