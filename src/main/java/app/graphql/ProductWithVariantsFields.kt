/*
 * Declares the ProductWithVariants object's ten fields. Nine of them are maps taken from b(),
 * while type alone is a p_2 built around StringScalarAdapter09. Then a() wraps b()'s result in
 * ReadOnlyFieldMap3.
 */
package app.graphql

import app.adapters.StringScalarAdapter09
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

public class ProductWithVariantsFields(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMap3>(customScalarAdapters) {
  private val nameValues: MutableMap<String, Any?> = b()

  private val typeValue = p_2(b_2.b(StringScalarAdapter09))

  private val logoValues: MutableMap<String, Any?> = b()

  private val backgroundValues: MutableMap<String, Any?> = b()

  private val headlineValues: MutableMap<String, Any?> = b()

  private val variantsHeadlineValues: MutableMap<String, Any?> = b()

  private val benefitsValues: MutableMap<String, Any?> = b()

  private val variantsValues: MutableMap<String, Any?> = b()

  private val displayOrderValues: MutableMap<String, Any?> = b()

  private val legalTextValues: MutableMap<String, Any?> = b()

  /**
   * Runs only after every field initializer above, because Kotlin runs property initializers and
   * init blocks in declaration order.
   */
  init {
    c("ProductWithVariants")
  }

  public override fun a(): ReadOnlyFieldMap3 = ReadOnlyFieldMap3(b())
}
