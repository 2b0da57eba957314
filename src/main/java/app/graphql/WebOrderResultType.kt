/*
 * Companion builds one value from the name "WebOrderResult" when the class initializes and creates
 * a new WebOrderResultBuilder on each a call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class WebOrderResultType {
    companion object : o_2<WebOrderResultBuilder> {
        private val type = c1_2.a_2("WebOrderResult").a()

        fun getType(): c1_2 = type

        override fun a(customScalarAdapters: e0_2): WebOrderResultBuilder = WebOrderResultBuilder(customScalarAdapters)
    }
}
