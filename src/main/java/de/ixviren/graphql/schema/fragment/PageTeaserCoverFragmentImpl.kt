/*
 * Describes a GraphQL fragment on the PageTeaser type. adapter() hands parsing and writing to the
 * response adapter object, rootField() ties the type to the generated selection tree, and the
 * companion builds sample data through a resolver. The fragment has no variables, so its instances
 * hold no state of their own.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.PageTeaserFragment
import app.graphql.PageTeaserType
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.CompiledField
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultFakeResolver
import apollo.api.FakeResolver
import apollo.api.Fragment
import apollo.api.buildData
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.selections.PageTeaserCoverFragmentSelections
import json.JsonWriter

class PageTeaserCoverFragmentImpl : Fragment<PageTeaserCoverFragment> {
  override fun adapter(): Adapter<PageTeaserCoverFragment> =
      PageTeaserCoverFragmentImpl_ResponseAdapter.PageTeaserCoverFragment.obj()

  /**
   * Equality compares only the runtime class, because an instance has no fields or variables; any
   * two instances of this exact class are equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    return other::class == this::class
  }

  /**
   * Hashes the class alone to stay consistent with equals, so every instance has the same hash.
   */
  override fun hashCode(): Int = this::class.hashCode()

  /**
   * The root field is named "data" and typed as PageTeaser, and it takes its child selections from
   * the generated __root tree.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", PageTeaserType.type)
      .selections(PageTeaserCoverFragmentSelections.__root)
      .build()

  /**
   * Writes nothing, since the fragment declares no variables to serialize.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) = Unit

  companion object {
    // Builds fragment data from the builder block, filling the rest through the resolver.
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(ComponentRegistry.instance.components),
      block: PageTeaserFragment.() -> Unit = {},
    ) : PageTeaserCoverFragment = buildData(
        PageTeaserType, block,
        PageTeaserCoverFragmentImpl_ResponseAdapter.PageTeaserCoverFragment,
        PageTeaserCoverFragmentSelections.__root,
        "PageTeaser",
        resolver,
        CustomScalarAdaptersHolder.customScalarAdapters
    )
  }
}
