/*
 * The companion holds one c1_2, built for the name "CollectionLane" with BlockSelections.type, and
 * a factory that creates a CollectionLaneAdapter.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class CollectionLaneQuery {
  companion object CollectionLaneQueryCompanion: o_2<CollectionLaneAdapter> {
    private val firstArgument: t_2 = t_2.a_2("first").a()

    private val offsetArgument: t_2 = t_2.a_2("offset").a()

    private val includeUpcomingArgument: t_2 =
        t_2.a_2("includeUpcoming").a()

    private val collectionLane: c1_2 = c1_2.a_2("CollectionLane").b(
        listOf(BlockSelections.type)).a()

    val lane: c1_2
      get() = collectionLane

    /**
     * Returns a new adapter on every call, while lane always yields the same instance.
     */
    override fun a(customScalarAdapters: e0_2): CollectionLaneAdapter =
        CollectionLaneAdapter(customScalarAdapters)
  }
}
