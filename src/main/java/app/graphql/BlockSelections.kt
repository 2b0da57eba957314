package app.graphql

import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2
import apollo.api.u0_2

class BlockSelections {
    // Also serves as the factory for the block builder.
    companion object : o_2<ContentTeaserBuilder> {
        private val __first = t_2.a_2(
            "first"
        ).a()

        private val __offset = t_2.a_2(
            "offset"
        ).a()

        private val __includeUpcoming = t_2.a_2(
            "includeUpcoming"
        ).a()

        /**
         * Built once when the companion initialises; the type getter always returns this same
         * instance.
         */
        private val `$type` = u0_2.a_2("Block").a()

        val type: u0_2
            get() = `$type`

        /** The lane types read the Block interface under these names. */
        val blockType: u0_2
            get() = `$type`

        @JvmName("blockTypeOf")
        fun getBlockType(): u0_2 = `$type`

        /**
         * Each call creates a new builder.
         */
        override fun a(customScalarAdapters: e0_2): ContentTeaserBuilder = ContentTeaserBuilder(customScalarAdapters)
    }


}
