/*
 * Holds the compiled description of the WatchAssistantLane object type and creates its builders.
 * The companion builds three argument descriptors and the type once, then hands them out on each
 * call.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

@Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
public class WatchAssistantLaneQuery {
  // The companion also serves as the builder factory for this type.
  public companion object : BuilderFactory<WatchAssistantLaneBuilder> {
    private val firstVariable: CompiledArgument =
        CompiledArgument
      .Builder("first")
      .build()

    private val offsetVariable: CompiledArgument =
        CompiledArgument
      .Builder("offset")
      .build()

    private val includeUpcomingVariable: CompiledArgument =
        CompiledArgument
      .Builder("includeUpcoming")
      .build()

    /**
     * Lists AccountSettingsState's compiled type as an interface, so that type is read here.
     */
    private val operation: CompiledObjectType =
        CompiledObjectType
      .Builder("WatchAssistantLane")
      .interfaces(listOf(AccountSettingsState.getOperation()))
      .build()

    public fun getOperation(): CompiledObjectType = operation

    /**
     * Each call returns a new builder bound to the given adapters.
     */
    override fun newBuilder(customScalarAdapters: CustomScalarAdapters): WatchAssistantLaneBuilder
        = WatchAssistantLaneBuilder(customScalarAdapters)
  }
}
