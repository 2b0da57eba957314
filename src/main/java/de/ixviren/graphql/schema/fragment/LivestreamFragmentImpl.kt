/*
 * Builds LivestreamFragment values: the companion's Data runs FragmentExecutor with
 * LivestreamAdapter, the fragment's response adapter and its root selections, while the instance
 * exposes that adapter, a root field and an empty variable writer.
 */
package de.ixviren.graphql.schema.fragment

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.DefaultResolver
import apollo.api.Field
import apollo.api.Fragment
import apollo.api.FragmentExecutor
import apollo.api.Resolver
import apollo.obj
import de.ixviren.graphql.schema.fragment.selections.LivestreamFragmentSelections
import app.graphql.CustomScalarAdaptersHolder
import app.graphql.LivestreamAdapter
import app.graphql.LivestreamQuery
import json.JsonWriter
import app.registry.ComponentRegistry
import java.io.IOException

class LivestreamFragmentImpl : Fragment<LivestreamFragment> {
  companion object {
    /**
     * The block configures a LivestreamQuery receiver and defaults to no changes; the resolver
     * defaults to one built from the registry's components.
     */
    @Throws(IOException::class)
    fun Data(
      resolver: Resolver = DefaultResolver(ComponentRegistry.instance.components),
      block: LivestreamQuery.() -> Unit = {}
    ): LivestreamFragment = FragmentExecutor.execute(LivestreamAdapter, block,
        LivestreamFragmentImpl_ResponseAdapter.LivestreamFragment, LivestreamFragmentSelections.__root, "Livestream", resolver,
        CustomScalarAdaptersHolder.customScalarAdapters)
  }

  override fun adapter(): Adapter<LivestreamFragment> =
      LivestreamFragmentImpl_ResponseAdapter.LivestreamFragment.obj()

  /**
   * Equality depends on class alone because the class has no fields, and hashCode matches by using
   * the class hash.
   */
  override fun equals(other: Any?): Boolean = other != null && other.javaClass ===
      LivestreamFragmentImpl::class.java

  override fun hashCode(): Int = LivestreamFragmentImpl::class.hashCode()

  override fun rootField(): Field = Field.Builder("data", LivestreamAdapter.type)
      .selections(LivestreamFragmentSelections.__root)
      .build()

  /**
   * Writes nothing, since no variables are declared.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit {}
}
