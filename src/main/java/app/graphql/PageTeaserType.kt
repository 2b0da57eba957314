package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class PageTeaserType {
    companion object : o_2<PageTeaserFragment> {
        /**
         * Returns a new PageTeaserFragment builder for the given adapters on every call.
         */
        override fun a(customScalarAdapters: e0_2) = PageTeaserFragment(customScalarAdapters)

        val type: c1_2 = c1_2.a_2("PageTeaser").a()
    }
}
