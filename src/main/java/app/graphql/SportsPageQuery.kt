/*
 * Declares the "SportsPage" object type, built from a list holding PageType2.type, in a companion
 * object that also serves as the factory for SportsPageQuery2.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

public class SportsPageQuery {
    // Object type and builder factory for "SportsPage", with its argument definitions.
    public companion object : o_2<SportsPageQuery2> {
        /**
         * Built once, when the companion object is initialized.
         */
        private val firstType: t_2 = t_2.a_2("first").a()

        private val offsetType: t_2 = t_2.a_2("offset").a()

        public val type: c1_2 = c1_2.a_2("SportsPage").b(listOf(PageType2.type)).a()

        /**
         * Each call returns a new instance.
         */
        override fun a(customScalarAdapters: e0_2): SportsPageQuery2 {
            return SportsPageQuery2(customScalarAdapters)
        }
    }
}
