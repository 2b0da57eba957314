/*
 * Defines the watch-next movie fragment for the data layer: the adapter reads responses into
 * MovieWatchNextFragment, rootField describes the root "data" field of Movie type with the
 * generated selections, and the companion Data builds a fragment from a MovieBuilder block.
 */
package de.ixviren.graphql.schema.fragment

import de.ixviren.graphql.schema.fragment.selections.MovieWatchNextFragmentSelections
import app.graphql.MovieBuilder
import app.graphql.MovieType
import app.graphql.CustomScalarAdaptersHolder.customScalarAdapters
import java.io.IOException
import apollo.api.a_2
import apollo.api.buildData as b
import apollo.api.d
import apollo.api.e0_2
import apollo.api.h0_2
import apollo.api.m0_2
import apollo.api.q0_2
import apollo.api.v_2
import app.registry.ComponentRegistry
import tb.g_2

class MovieWatchNextFragmentImpl : m0_2<MovieWatchNextFragment> {

  override fun adapter(): a_2<MovieWatchNextFragment> =
      MovieWatchNextFragmentImpl_ResponseAdapter.MovieWatchNextFragment.d()

  /**
   * The body is empty, so no variables are written whatever withDefaultValues says.
   */
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean,
  ) {
  }

  /**
   * Equality goes by class alone: the class holds no state, so any two instances are equal, and
   * hashCode agrees by using the class's hash.
   */
  override fun equals(other: Any?): Boolean =
      other?.javaClass == MovieWatchNextFragmentImpl::class.java

  override fun hashCode(): Int = MovieWatchNextFragmentImpl::class.hashCode()

  override fun rootField(): v_2 = v_2.a_2(
      "data", MovieType.getType()
  ).e(MovieWatchNextFragmentSelections.__root).c()

  companion object {
    // With the defaults, a resolver over the registry's components and an empty block, Data()
    // still builds a fragment typed "Movie".
    @Throws(IOException::class)
    fun Data(
      resolver: q0_2 = h0_2(ComponentRegistry.instance.components),
      block: MovieBuilder.() -> Unit = {},
    ): MovieWatchNextFragment = b(
        MovieType, block,
        MovieWatchNextFragmentImpl_ResponseAdapter.MovieWatchNextFragment,
        MovieWatchNextFragmentSelections.__root, "Movie",
        resolver, customScalarAdapters
    )
  }
}
