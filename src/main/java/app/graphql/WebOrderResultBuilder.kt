/*
 * Builds WebOrderResult objects carrying orderId, currency and error. a() wraps b() in
 * ReadOnlyFieldMap111, and only currency has an explicit adapter, StringScalarAdapter15.
 */
package app.graphql

import app.adapters.StringScalarAdapter15
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class WebOrderResultBuilder(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap111>(customScalarAdapters) {
    private val orderId = b()

    private val currency = p_2(b_2.b(StringScalarAdapter15))

    private val error = b()

    override fun a(): ReadOnlyFieldMap111 = ReadOnlyFieldMap111(b())

    init {
        // schema type name of the built object
        c("WebOrderResult")
    }
}
