/*
 * Describes a fragment on the Episode type that has no variables, giving its response adapter,
 * compiled selections and a fake-data builder. It holds no state, so every instance counts as the
 * same fragment.
 */
package de.ixviren.graphql.schema.fragment

import app.graphql.CustomScalarAdaptersHolder
import app.graphql.EpisodeFields
import app.graphql.EpisodeType
import app.registry.ComponentRegistry
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CompiledField
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultFakeResolver
import apollo.api.FakeResolver
import apollo.api.Fragment
import apollo.api.buildData
import apollo.json.JsonWriter

import de.ixviren.graphql.schema.fragment.selections.EpisodeFragmentSelections

public class EpisodeFragmentImpl : Fragment<EpisodeFragment> {
  public override fun adapter(): Adapter<EpisodeFragment> =
      Adapters.obj(EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment, false)

  /**
   * Equality checks only the exact runtime class, so any two EpisodeFragmentImpl objects are equal
   * while null and subclasses are not; hashCode returns one fixed value to match.
   */
  public override fun equals(other: Any?): Boolean = other?.javaClass == EpisodeFragmentImpl::class.java

  public override fun hashCode(): Int = EpisodeFragmentImpl::class.hashCode()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    EpisodeType.type
  ).selections(
    EpisodeFragmentSelections.__root
  ).build()

  /**
   * Writes nothing because this fragment declares no variables.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean
  ) {
  }

  public companion object {
    /**
     * The block sets Episode fields, the resolver supplies any it leaves unset, and the result is
     * read back through the EpisodeFragment response adapter.
     */
    public fun Data(
      resolver: FakeResolver = DefaultFakeResolver(ComponentRegistry.all),
      block: EpisodeFields.() -> Unit = {}
    ): EpisodeFragment = buildData(
      EpisodeType,
      block,
      EpisodeFragmentImpl_ResponseAdapter.EpisodeFragment,
      EpisodeFragmentSelections.__root,
      "Episode",
      resolver,
      CustomScalarAdaptersHolder.customScalarAdapters
    )
  }
}
