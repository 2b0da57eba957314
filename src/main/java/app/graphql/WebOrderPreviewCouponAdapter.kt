/*
 * Companion object implementing o_2 for WebOrderPreviewCouponQuery; a builds a new query from the
 * given customScalarAdapters, and webOrderPreviewCouponType is built from "WebOrderPreviewCoupon".
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class WebOrderPreviewCouponAdapter {
  public companion object : o_2<WebOrderPreviewCouponQuery> {
    public val webOrderPreviewCouponType: c1_2 =
        c1_2.a_2("WebOrderPreviewCoupon").a()

    override fun a(customScalarAdapters: e0_2): WebOrderPreviewCouponQuery =
        WebOrderPreviewCouponQuery(customScalarAdapters)
  }
}
