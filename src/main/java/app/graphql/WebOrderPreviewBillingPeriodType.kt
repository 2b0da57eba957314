/*
 * Its companion implements o_2, holds the WebOrderPreviewBillingPeriod type value, and creates a
 * new WebOrderPreviewBillingPeriodBuilder with the given adapters on each a() call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class WebOrderPreviewBillingPeriodType {
    companion object : o_2<WebOrderPreviewBillingPeriodBuilder> {
        val type = c1_2.a_2("WebOrderPreviewBillingPeriod").a()

        override fun a(customScalarAdapters: e0_2): WebOrderPreviewBillingPeriodBuilder = WebOrderPreviewBillingPeriodBuilder(customScalarAdapters)
    }
}
