/*
 * Describes the movie fragment as a value carrying the includeTrailer flag, and supplies its
 * response adapter, root field and variable serialization. The root field "data" is typed by
 * MovieType and selects MovieFragmentSelections.__root. The companion Data function builds a
 * fragment from a MovieBuilder block through the same adapter and selections.
 */
package de.ixviren.graphql.schema.fragment

import de.ixviren.graphql.schema.fragment.adapter.MovieFragmentImpl_VariablesAdapter
import de.ixviren.graphql.schema.fragment.selections.MovieFragmentSelections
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

data class MovieFragmentImpl(
  val includeTrailer: Boolean,
) : m0_2<MovieFragment> {
  /**
   * Returns the MovieFragment response adapter wrapped in b_2.d.
   */
  override fun adapter(): a_2<de.ixviren.graphql.schema.fragment.MovieFragment> =
      b_2.d(de.ixviren.graphql.schema.fragment.MovieFragmentImpl_ResponseAdapter.MovieFragment)

  override fun rootField(): v_2 {
    return v_2.a_2("data", MovieType.getType()).e(MovieFragmentSelections.__root).c()
  }

  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) =
      MovieFragmentImpl_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters,
      withDefaultValues)

  companion object {
    // With no arguments, this builds the resolver from ComponentRegistry.instance.components and
    // uses an empty block. Both are passed to s0_2.b with the type name "Movie" and the shared
    // custom scalar adapters.
    fun Data(
      resolver: q0_2 = h0_2(ComponentRegistry.instance.components),
      block: MovieBuilder.() -> kotlin.Unit = {},
    ): MovieFragment = s0_2.b(MovieType, block,
        de.ixviren.graphql.schema.fragment.MovieFragmentImpl_ResponseAdapter.MovieFragment,
        MovieFragmentSelections.__root, "Movie", resolver,
        CustomScalarAdaptersHolder.customScalarAdapters)
  }
}
