/*
 * Declares the next-invoice preview fields as delegated properties, passes the type name to c() in
 * init, and a() wraps b()'s result in WebOrderPreviewNextInvoiceData.
 */
package app.graphql

import app.adapters.StringScalarAdapter15
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class WebOrderPreviewNextInvoiceQuery(customScalarAdapters: e0_2) : a1_2<WebOrderPreviewNextInvoiceData>(customScalarAdapters) {
    var amountInCents: Int? by b()
    /**
     * Only currency goes through an explicit adapter, StringScalarAdapter15, wrapped by b_2.b.
     */
    var currency: Currency? by p_2(b_2.b(StringScalarAdapter15))
    var invoiceDate: String? by b()

    init {
        c("WebOrderPreviewNextInvoice")
    }

    override fun a(): WebOrderPreviewNextInvoiceData = WebOrderPreviewNextInvoiceData(b())
}
