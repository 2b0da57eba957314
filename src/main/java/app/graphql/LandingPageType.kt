/*
 * Companion factory that makes a LandingPageBuilder for the scalar adapters it is given, and keeps
 * the "LandingPage" object type, which names PageType2.type as its only interface.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

class LandingPageType {
  companion object Factory : BuilderFactory<LandingPageBuilder> {
    /**
     * Compiled descriptors for the "first", "offset" and "variation" arguments; each is built once
     * when the companion loads.
     */
    private val firstArgument: CompiledArgument =
        CompiledArgument.Builder("first").build()

    private val offsetArgument: CompiledArgument =
        CompiledArgument.Builder("offset").build()

    private val variationArgument: CompiledArgument =
        CompiledArgument.Builder("variation").build()

    /**
     * Built once when the companion is first used, so PageType2.type is read at that point.
     */
    private val type: CompiledObjectType =
        CompiledObjectType.Builder("LandingPage").interfaces(listOf(PageType2.type)).build()

    override fun create(customScalarAdapters: CustomScalarAdapters): LandingPageBuilder = LandingPageBuilder(customScalarAdapters)

    fun getType(): CompiledObjectType = type
  }
}
