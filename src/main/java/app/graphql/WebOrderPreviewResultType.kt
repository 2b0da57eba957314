/*
 * Defines a value named "WebOrderPreviewResult", built with no list of other types, and an a
 * override that creates a new WebOrderPreviewResultQuery from the scalar adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class WebOrderPreviewResultType {
    companion object : o_2<WebOrderPreviewResultQuery> {
        val webOrderPreviewResultType: c1_2 = c1_2.a_2("WebOrderPreviewResult").a()

        override fun a(scalarAdapters: e0_2): WebOrderPreviewResultQuery {
            return WebOrderPreviewResultQuery(scalarAdapters)
        }
    }
}
