/*
 * Companion factory that creates a ProductVariantFragment from the given e0_2 adapters and exposes
 * a c1_2 value built from "ProductVariant".
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2

public class ProductVariantSchema {
  public companion object ProductVariantFactory : o_2<ProductVariantFragment> {
    public val type: c1_2 = c1_2.a_2("ProductVariant")
        .a()

    override fun a(customScalarAdapters: e0_2) = ProductVariantFragment(customScalarAdapters)
  }
}
