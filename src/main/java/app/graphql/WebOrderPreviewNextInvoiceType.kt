/*
 * Pairs the "WebOrderPreviewNextInvoice" type name with a companion factory that returns a new
 * WebOrderPreviewNextInvoiceQuery for each customScalarAdapters it is given.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class WebOrderPreviewNextInvoiceType {
  public companion object : o_2<WebOrderPreviewNextInvoiceQuery> {
    public val type: c1_2 = c1_2.a_2("WebOrderPreviewNextInvoice").a()

    override fun a(customScalarAdapters: e0_2): WebOrderPreviewNextInvoiceQuery =
        WebOrderPreviewNextInvoiceQuery(customScalarAdapters)
  }
}
