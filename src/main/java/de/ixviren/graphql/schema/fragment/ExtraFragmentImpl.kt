/*
 * Describes a fragment over ExtraSelections.type whose only input, includeAgeRating, is sent as a
 * variable. Parsing goes through the generated response adapter and the selection tree
 * ExtraFragmentSelections.__root.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.ExtraSelections
import app.graphql.ExtraQuery
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultResolver
import apollo.api.Field
import apollo.api.Fragment
import apollo.api.Resolver
import apollo.api.buildData
import apollo.api.obj
import de.ixviren.graphql.schema.fragment.adapter.ExtraFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.ExtraFragmentSelections
import json.JsonWriter

/**
 * Being a data class, two instances are equal exactly when their includeAgeRating values match.
 */
data class ExtraFragmentImpl(
  val includeAgeRating: Boolean,
) : Fragment<ExtraFragment> {
  override fun adapter(): Adapter<ExtraFragment> = obj(ExtraFragmentImpl_ResponseAdapter.ExtraFragment)

  /**
   * Wraps the fragment's selection tree in one field named "data" of type ExtraSelections.type.
   */
  override fun rootField(): Field = Field.FieldBuilder(
    "data",
    ExtraSelections.type,
  ).selections(ExtraFragmentSelections.__root).build()

  /**
   * Delegates all writing to ExtraFragmentImpl_VariablesAdapter, passing this instance and the
   * withDefaultValues flag unchanged.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ): Unit = ExtraFragmentImpl_VariablesAdapter.serializeVariables(writer, this,
      customScalarAdapters, withDefaultValues)

  companion object {
    // Builds an ExtraFragment from the block. The resolver fills fields the block leaves unset and
    // defaults to one over ComponentRegistry.all.
    fun Data(resolver: Resolver = DefaultResolver(ComponentRegistry.all), block: ExtraQuery.() -> Unit = {}): ExtraFragment =
        buildData(ExtraSelections,
        block, ExtraFragmentImpl_ResponseAdapter.ExtraFragment, ExtraFragmentSelections.__root,
        "Extra", resolver, CustomScalarAdaptersHolder.customScalarAdapters)
  }
}
