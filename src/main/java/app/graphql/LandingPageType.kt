package app.graphql

import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters
import apollo.api.ResponseAdapter

class LandingPageType {
  companion object Factory : ResponseAdapter<LandingPage> {
    /**
     * These argument names must match the schema's argument names exactly.
     */
    private val firstArgument: CompiledArgument =
        CompiledArgument.Builder("first").build()

    private val offsetArgument: CompiledArgument =
        CompiledArgument.Builder("offset").build()

    private val variationArgument: CompiledArgument =
        CompiledArgument.Builder("variation").build()

    /**
     * Built once when the companion is first used, so GraphQlTypes.getType() runs at that point.
     */
    private val type: CompiledObjectType =
        CompiledObjectType.Builder("LandingPage").interfaces(listOf(GraphQlTypes.getType())).build()

    override fun create(customScalarAdapters: CustomScalarAdapters): LandingPage = LandingPage(customScalarAdapters)

    /**
     * Returns the same instance on every call.
     */
    fun getType(): CompiledObjectType = type
  }
}
