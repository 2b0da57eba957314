/*
 * Companion pairs the "ProductWithVariants" value with factory a, which returns a
 * ProductWithVariantsFields built from the scalar adapters, not a query.
 */
package app.graphql

public class ProductWithVariantsType {
  public companion object : pb.o_2<ProductWithVariantsFields> {
    public val type: pb.c1_2 = pb.c1_2.a_2("ProductWithVariants").a()

    override fun a(customScalarAdapters: pb.e0_2): ProductWithVariantsFields = ProductWithVariantsFields(customScalarAdapters)
  }
}
