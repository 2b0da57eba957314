/*
 * The companion is the o_2 factory that creates a WebOrderPreviewDiscountBuilder per call. Its
 * WebOrderPreviewDiscount descriptor goes straight from a_2 to a(), with no list passed to b.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

class WebOrderPreviewDiscountType {
    companion object : o_2<WebOrderPreviewDiscountBuilder> {

        override fun a(customScalarAdapters: e0_2): WebOrderPreviewDiscountBuilder {
            return WebOrderPreviewDiscountBuilder(customScalarAdapters)
        }

        val type: c1_2 = c1_2.a_2("WebOrderPreviewDiscount").a()

    }
}
