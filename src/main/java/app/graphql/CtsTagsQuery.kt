package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
public class CtsTagsQuery {
  // The companion also serves as the builder factory for this type.
  public companion object : BuilderFactory<CtsTagsBuilder> {
    /**
     * Built once, with no interfaces, unlike WatchAssistantLane.
     */
    private val operation: CompiledObjectType =
        CompiledObjectType
      .Builder("CtsTags")
      .build()

    public fun getOperation(): CompiledObjectType = operation

    /**
     * Each call returns a new CtsTagsBuilder builder bound to the given adapters.
     */
    override fun newBuilder(customScalarAdapters: CustomScalarAdapters): CtsTagsBuilder
        = CtsTagsBuilder(customScalarAdapters)
  }
}
