/*
 * Companion-level factory that describes the LiveLane object type and creates a LiveLaneBuilder
 * bound to the given scalar adapters. The type is declared as implementing the
 * AccountSettingsState interface.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

public class LiveLaneAdapter {
  public companion object : BuilderFactory<LiveLaneBuilder> {
    /**
     * Argument descriptors are built once, by name only, when the companion is initialized.
     */
    private val firstVariable: CompiledArgument = CompiledArgument.Builder("first").build()

    private val offsetVariable: CompiledArgument = CompiledArgument.Builder("offset").build()

    private val includeUpcomingVariable: CompiledArgument =
        CompiledArgument.Builder("includeUpcoming").build()

    public val type: CompiledObjectType = CompiledObjectType.Builder("LiveLane")
        .interfaces(listOf(AccountSettingsState.type)).build()

    override fun create(customScalarAdapters: CustomScalarAdapters): LiveLaneBuilder =
        LiveLaneBuilder(customScalarAdapters)
  }
}
