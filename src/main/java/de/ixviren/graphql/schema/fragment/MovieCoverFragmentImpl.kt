/*
 * Describes the movie cover fragment as a value carrying the includeBookmark flag, and supplies
 * its response adapter, root field and variable serialization. The root field is named "data", is
 * typed by MovieType and selects MovieCoverFragmentSelections.__root. The companion Data function
 * builds a fragment from a MovieBuilder block, using the same response adapter and selections.
 */
package de.ixviren.graphql.schema.fragment

import de.ixviren.graphql.schema.fragment.adapter.MovieCoverFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.MovieCoverFragmentSelections
import app.graphql.CustomScalarAdaptersHolder
import app.graphql.MovieBuilder
import app.graphql.MovieType
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.h0_2
import apollo.api.m0_2
import apollo.api.q0_2
import apollo.api.s0_2
import apollo.api.v_2
import app.registry.ComponentRegistry
import tb.g_2

data class MovieCoverFragmentImpl(
  val includeBookmark: Boolean,
) : m0_2<MovieCoverFragment> {
  /**
   * Wraps the MovieCoverFragment adapter from MovieCoverFragmentImpl_ResponseAdapter in b_2.d
   * before returning it.
   */
  override fun adapter(): a_2<de.ixviren.graphql.schema.fragment.MovieCoverFragment> =
      b_2.d(de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment)

  override fun rootField(): v_2 {
    return v_2.a_2("data", MovieType.getType()).e(MovieCoverFragmentSelections.__root).c()
  }

  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) =
      MovieCoverFragmentImpl_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  companion object {
    // The resolver defaults to one built from ComponentRegistry.instance.components, and the block
    // defaults to empty. Both go to s0_2.b together with the type name "Movie" and the shared
    // custom scalar adapters.
    fun Data(
      resolver: q0_2 = h0_2(ComponentRegistry.instance.components),
      block: MovieBuilder.() -> kotlin.Unit = {},
    ): MovieCoverFragment = s0_2.b(MovieType, block,
        de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment,
        MovieCoverFragmentSelections.__root, "Movie", resolver,
        CustomScalarAdaptersHolder.customScalarAdapters)
  }
}
