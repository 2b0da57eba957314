/*
 * Holds one operation config named "PageTracking", built once with the companion object, and a()
 * builds a new PageTrackingQuery2 from the given scalar adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class PageTrackingQuery {

    public companion object : o_2<PageTrackingQuery2> {
        private val operationConfig: c1_2 = c1_2.a_2("PageTracking").a()

        public fun getOperationConfig(): c1_2 = operationConfig

        public override fun a(customScalarAdapters: e0_2): PageTrackingQuery2 {
            return PageTrackingQuery2(customScalarAdapters)
        }
    }

}
