/*
 * Describes a fragment over GenreItemType that carries no variables. Parsing and Data both use
 * GenreItemCoverFragmentImpl_ResponseAdapter together with the selection tree
 * GenreItemCoverFragmentSelections.__root.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.GenreItemAdapter
import app.graphql.GenreItemType
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultResolver
import apollo.api.Field
import apollo.api.Fragment
import apollo.api.Resolver
import apollo.api.buildData
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.selections.GenreItemCoverFragmentSelections
import json.JsonWriter

/**
 * Holds no state, so all instances behave the same, which equals and hashCode below reflect.
 */
class GenreItemCoverFragmentImpl : Fragment<GenreItemCoverFragment> {
  override fun adapter(): Adapter<GenreItemCoverFragment> =
      obj(GenreItemCoverFragmentImpl_ResponseAdapter.GenreItemCoverFragment)

  override fun rootField(): Field = Field.FieldBuilder(
    "data",
    GenreItemType.type,
  ).selections(GenreItemCoverFragmentSelections.__root).build()

  /**
   * Writes nothing, since the class has no values to send.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  companion object {
    /**
     * Builds a GenreItemCoverFragment from the block under the typename "GenreItem". Fields the
     * block leaves unset come from the resolver, by default one over ComponentRegistry.all.
     */
    fun Data(resolver: Resolver = DefaultResolver(ComponentRegistry.all),
        block: GenreItemAdapter.() -> Unit = {}): GenreItemCoverFragment =
        buildData(GenreItemType, block, GenreItemCoverFragmentImpl_ResponseAdapter.GenreItemCoverFragment,
        GenreItemCoverFragmentSelections.__root, "GenreItem",
        resolver, CustomScalarAdaptersHolder.customScalarAdapters)
  }

  /**
   * Any two instances compare equal, as there are no fields to differ.
   */
  override fun equals(other: Any?): Boolean = (other != null && other::class ==
      GenreItemCoverFragmentImpl::class)

  /**
   * Derived from the class alone, so it agrees with equals for every instance.
   */
  override fun hashCode(): Int = GenreItemCoverFragmentImpl::class.hashCode()
}
