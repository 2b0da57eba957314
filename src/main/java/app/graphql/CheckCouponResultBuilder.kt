/*
 * Builds a CheckCouponResultMap from what b() returns once a() is called, after
 * "CheckCouponResult" is passed to c() during construction. Four fields are each set from their
 * own b() call. Beside them, a companion array holds one mutable property reference per field, in
 * the same order as the declarations.
 */
package app.graphql

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import apollo.api.a1_2
import apollo.api.e0_2

class CheckCouponResultBuilder(customScalarAdapters: e0_2) :
  a1_2<CheckCouponResultMap>(customScalarAdapters) {
  private val productVariantId: Map<String, Any?> = b()

  private val couponCode: Map<String, Any?> = b()

  /**
   * Its property reference, index 2 of properties, declares a boxed java.lang.Boolean getter, not
   * the primitive Z used for isDeprecated in FieldBuilder.
   */
  private val `valid`: Map<String, Any?> = b()

  private val error: Map<String, Any?> = b()

  init {
    c("CheckCouponResult")
  }

  override fun a(): CheckCouponResultMap = CheckCouponResultMap(b())

  companion object {
    // Property references for the values kept in the builder's field map.
    val properties: Array<KProperty<*>> = arrayOf(
        Reflection.mutableProperty1(MutablePropertyReference1Impl(CheckCouponResultBuilder::class.java,
        "productVariantId", "getProductVariantId()Ljava/lang/String;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(CheckCouponResultBuilder::class.java,
        "couponCode", "getCouponCode()Ljava/lang/String;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(CheckCouponResultBuilder::class.java,
        "valid", "getValid()Ljava/lang/Boolean;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(CheckCouponResultBuilder::class.java,
        "error", "getError()Lde/ixviren/graphql/schema/type/ErrorCheckCouponMap;", 0)))
  }
}
