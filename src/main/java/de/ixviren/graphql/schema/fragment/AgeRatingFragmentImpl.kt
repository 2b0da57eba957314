/*
 * Describes the age-rating fragment to the client and builds sample data for it. The root field
 * and the response adapter share one shape, AgeRatingFragmentSelections.__root on the AgeRating
 * type, which must match the field order the adapter reads. Data builds an instance by passing the
 * same adapter, selections and type to s0_2.b, so test data and real responses go through one
 * path.
 */
package de.ixviren.graphql.schema.fragment

import de.ixviren.graphql.schema.fragment.selections.AgeRatingFragmentSelections
import app.graphql.AgeRatingType as AgeRating
import app.graphql.AgeRatingBuilder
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

class AgeRatingFragmentImpl : Fragment<AgeRatingFragment> {
  /**
   * The root field is named "data" and typed by the aliased AgeRatingType, so selections resolve
   * against that type.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    AgeRating.type
  )
    .selections(
      AgeRatingFragmentSelections.__root
    ).build()

  /**
   * Adapters.obj supplies the enclosing object around the nested adapter, which writes only
   * name/value pairs.
   */
  override fun adapter(): Adapter<AgeRatingFragment> =
      Adapters.obj(
    AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment)
  /**
   * Writes nothing, so no variables are ever emitted for this fragment.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  /**
   * The class holds no state, so any two instances compare equal; hashCode is derived from the
   * class to stay consistent with this.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == AgeRatingFragmentImpl::class.java

  override fun hashCode(): Int = AgeRatingFragmentImpl::class.hashCode()

  companion object {
    // Builds fragment data from values supplied by the resolver, adjusted by the block.
    @Throws(IOException::class)
    fun Data(
      resolver: FakeResolver = DefaultFakeResolver(
        ComponentRegistry.components
      ),
      block: AgeRatingBuilder.() -> Unit = {  }
    ): AgeRatingFragment = s0_2.b(
      AgeRating,
      block,
      AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment,
      AgeRatingFragmentSelections.__root,
      "AgeRating",
      resolver,
      CustomScalarAdaptersHolder.customScalarAdapters,
    )
  }
}
