/*
 * Describes the WatchAssistantCategoryPage schema type and its first and offset argument
 * definitions, and makes WatchAssistantCategoryPageData builders. All members live in the
 * companion object, so each is created once and shared.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgumentDefinition
import apollo.api.CustomScalarAdapters
import apollo.api.ObjectType

public class WatchAssistantCategoryPageQuery {
  public companion object : BuilderFactory<WatchAssistantCategoryPageData> {
    /**
     * Argument definitions under the names first and offset.
     */
    public val FIRST_FIELD: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("first").build()
    public val OFFSET_FIELD: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("offset").build()

    /**
     * Declares the page interface as implemented. PageInterfaceType.getType() is called while this
     * companion initializes, so that type must be ready by then.
     */
    private val type: ObjectType = ObjectType.Builder("WatchAssistantCategoryPage")
        .interfaces(listOf(PageInterfaceType.getType()))
        .build()

    public fun getType(): ObjectType = type

    public override fun newBuilder(customScalarAdapters: CustomScalarAdapters):
        WatchAssistantCategoryPageData = WatchAssistantCategoryPageData(customScalarAdapters)
  }
}
