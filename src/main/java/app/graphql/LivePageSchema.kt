/*
 * The Schema companion builds four named argument values through t_2 and a "LivePage" type value
 * listing PageType2's type, and creates LivePageData from an e0_2.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

/**
 * Object type "LivePage", its argument definitions and the factory for its builder.
 */
class LivePageSchema {
  companion object Schema : o_2<LivePageData> {
    private val liveStreamGroupFilter = t_2.a_2("liveStreamGroupFilter")
        .a()

    private val first = t_2.a_2("first")
        .a()

    private val offset = t_2.a_2("offset")
        .a()

    private val variation = t_2.a_2("variation")
        .a()

    /**
     * PageType2.Companion.type is read while this companion initializes, so its value at that
     * moment is the one kept.
     */
    val livePageType = c1_2.a_2("LivePage")
        .b(listOf(PageType2.Companion.type))
        .a()

    /**
     * Returns a new LivePageData built from the given adapters on every call.
     */
    override fun a(customScalarAdapters: e0_2): LivePageData {
      return LivePageData(customScalarAdapters)
    }
  }
}
