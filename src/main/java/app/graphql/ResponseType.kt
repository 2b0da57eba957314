/*
 * The companion exposes the "Response" c1_2 value and builds a ResponseAdapter from the given
 * adapters.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class ResponseType {
    companion object : o_2<ResponseAdapter> {
        val responseType: c1_2 = c1_2.a_2("Response").a()

        override fun a(customScalarAdapters: e0_2): ResponseAdapter =
            ResponseAdapter(customScalarAdapters)
    }
}
