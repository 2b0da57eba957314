/*
 * Names the AlsalorLane operation and, through its companion object, acts as the o_2 factory that
 * turns each given e0_2 into a new AlsalorLaneBuilder.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class AlsalorLaneQuery {
  companion object : o_2<AlsalorLaneBuilder> {
    private val pagingFirst: t_2 = t_2.a_2("first").a()

    private val pagingOffset: t_2 = t_2.a_2("offset").a()

    private val includeUpcoming: t_2 = t_2.a_2("includeUpcoming").a()

    private val lanePagingFirst: t_2 = t_2.a_2("first").a()

    private val lanePagingOffset: t_2 = t_2.a_2("offset").a()

    /**
     * Built once, when the companion object is initialised, with AccountSettingsState.Factory.type
     * as its only list entry. The operation getter returns this same instance on every read.
     */
    private val OPERATION: c1_2 = c1_2.a_2("AlsalorLane")
        .b(listOf(AccountSettingsState.Factory.type)).a()

    val operation: c1_2
      get() = OPERATION

    override fun a(customScalarAdapters: e0_2): AlsalorLaneBuilder = AlsalorLaneBuilder(customScalarAdapters)
  }
}
