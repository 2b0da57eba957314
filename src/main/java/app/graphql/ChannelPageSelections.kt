/*
 * Holds, in a companion object, private values built from the keys type, first, offset and
 * includeUpcoming, plus a ChannelPage value that lists PageType2.type, and creates
 * ChannelPageBuilder instances from custom scalar adapters. Keys that repeat get numbered names,
 * so each repeat is a separate field with its own value.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class ChannelPageSelections {
    // Also serves as the factory for the channel page builder.
    companion object : o_2<ChannelPageBuilder> {
        private val __type = t_2.a_2(
            "type"
        ).a()

        private val __first = t_2.a_2(
            "first"
        ).a()

        private val __offset = t_2.a_2(
            "offset"
        ).a()

        private val __includeUpcoming = t_2.a_2(
            "includeUpcoming"
        ).a()

        private val __first1 = t_2.a_2(
            "first"
        ).a()

        private val __offset1 = t_2.a_2(
            "offset"
        ).a()

        private val __first2 = t_2.a_2(
            "first"
        ).a()

        private val __offset2 = t_2.a_2(
            "offset"
        ).a()

        private val __includeUpcoming1 = t_2.a_2(
            "includeUpcoming"
        ).a()

        /**
         * Built once when the companion object is initialised; the type getter returns this same
         * instance on every read.
         */
        private val `$type` = c1_2.a_2("ChannelPage").b(listOf(
        PageType2.type)).a()

        val type: c1_2
            get() = `$type`

        override fun a(customScalarAdapters: e0_2): ChannelPageBuilder = ChannelPageBuilder(customScalarAdapters)
    }


}
