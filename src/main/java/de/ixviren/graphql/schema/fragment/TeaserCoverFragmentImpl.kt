/*
 * Describes the teaser cover fragment to the GraphQL runtime. adapter() wraps the response adapter
 * in an object adapter, and rootField() builds a "data" field of the teaser type that carries the
 * root selections. The companion's Data builds an instance from a builder block. The fragment
 * writes no variables.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.TeaserQuery
import app.graphql.TeaserType
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultResolver
import apollo.api.Field
import apollo.api.Fragment
import apollo.api.Resolver
import apollo.api.buildData as execute
import apollo.api.json.JsonWriter2
import de.ixviren.graphql.schema.fragment.selections.TeaserCoverFragmentSelections

public class TeaserCoverFragmentImpl : Fragment<TeaserCoverFragment> {
  override fun adapter(): Adapter<TeaserCoverFragment> =
      Adapters.obj(TeaserCoverFragmentImpl_ResponseAdapter.TeaserCoverFragment)

  /**
   * Equality depends only on the class, so any two instances are equal, and hashCode uses the same
   * class hash to keep the equals/hashCode contract.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class ==
      TeaserCoverFragmentImpl::class

  override fun hashCode(): Int = TeaserCoverFragmentImpl::class.hashCode()

  override fun rootField(): Field = Field.Builder("data", TeaserType.teaserType)
      .selections(TeaserCoverFragmentSelections.__root)
      .build()

  /**
   * The body is empty, so nothing is written whatever withDefaultValues is.
   */
  override fun serializeVariables(
    writer: JsonWriter2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  public companion object {
    // Builds fragment data from the builder block, filling unset fields through the resolver.
    public fun Data(
      resolver: Resolver = DefaultResolver(ComponentRegistry.components),
      block: TeaserQuery.() -> Unit = {},
    ): TeaserCoverFragment = execute(TeaserType, block,
        TeaserCoverFragmentImpl_ResponseAdapter.TeaserCoverFragment,
        TeaserCoverFragmentSelections.__root, "Teaser", resolver,
        CustomScalarAdaptersHolder.customScalarAdapters)
  }
}
