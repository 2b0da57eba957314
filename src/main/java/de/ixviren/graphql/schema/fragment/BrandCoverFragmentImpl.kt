/*
 * Describes the brand cover fragment and produces sample data for it. rootField and the adapter
 * both rely on BrandCoverFragmentSelections.__root, rooted at BrandType. Data passes that adapter
 * and those selections to s0_2.b together with the "Brand" typename. Real responses and generated
 * data therefore share one shape.
 */
package de.ixviren.graphql.schema.fragment

import de.ixviren.graphql.schema.fragment.selections.BrandCoverFragmentSelections
import app.graphql.BrandType
import app.graphql.BrandQuery
import app.graphql.CustomScalarAdaptersHolder
import java.io.IOException
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CompiledField
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultFakeResolver
import apollo.api.FakeResolver
import apollo.api.Fragment
import apollo.api.s0_2
import app.registry.ComponentRegistry
import tb.JsonWriter

class BrandCoverFragmentImpl : Fragment<BrandCoverFragment> {
  /**
   * The root field is named "data" and typed by BrandType, so the nested logo, livestream and
   * audio stream selections resolve against it.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    BrandType.type
  ).selections(
          BrandCoverFragmentSelections.__root
        ).build()

  /**
   * Wrapping the response adapter in Adapters.obj provides the object boundaries that the nested
   * adapter does not write itself.
   */
  override fun adapter(): Adapter<BrandCoverFragment> =
      Adapters.obj(
    BrandCoverFragmentImpl_ResponseAdapter.BrandCoverFragment)
  /**
   * The fragment writes no variables, so this body stays empty.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  /**
   * Instances carry no fields, so equality depends on the class alone and hashCode matches.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == BrandCoverFragmentImpl::class.java

  override fun hashCode(): Int = BrandCoverFragmentImpl::class.hashCode()

  companion object {
    // Builds fragment data from values supplied by the resolver, adjusted by the block.
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(
        ComponentRegistry.components
      ),
      block: BrandQuery.() -> Unit = {  }
    ): BrandCoverFragment = s0_2.b(
      BrandType,
      block,
      BrandCoverFragmentImpl_ResponseAdapter.BrandCoverFragment,
      BrandCoverFragmentSelections.__root,
      "Brand",
      resolver,
      CustomScalarAdaptersHolder.customScalarAdapters,
    )
  }
}
