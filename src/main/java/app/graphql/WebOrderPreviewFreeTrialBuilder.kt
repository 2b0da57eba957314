/*
 * Builds a WebOrderPreviewFreeTrialMap from what b() returns in a(), with
 * "WebOrderPreviewFreeTrial" passed to c() during construction. Three fields come from b(), while
 * unit instead wraps PeriodUnitAdapter in p_2. The companion property references follow field
 * order.
 */
package app.graphql

import app.adapters.PeriodUnitAdapter
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import apollo.api.a1_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.p_2

class WebOrderPreviewFreeTrialBuilder(customScalarAdapters: e0_2) :
  a1_2<WebOrderPreviewFreeTrialMap>(customScalarAdapters) {
  private val description: Map<String, Any?> = b()

  private val endDate: Map<String, Any?> = b()

  /**
   * Its reference names a boxed java.lang.Integer getter rather than a primitive int, so quantity
   * at index 2 can hold null.
   */
  private val quantity: Map<String, Any?> = b()

  /**
   * Typed p_2<PeriodUnit?> rather than a map and built from b_2.b(PeriodUnitAdapter); its
   * reference, at index 3, names a PeriodUnit getter.
   */
  private val unit: p_2<PeriodUnit?> =
      p_2(b_2.b(PeriodUnitAdapter))

  init {
    c("WebOrderPreviewFreeTrial")
  }

  override fun a(): WebOrderPreviewFreeTrialMap = WebOrderPreviewFreeTrialMap(b())

  companion object {
    // Property references for the values kept in the builder's field map.
    val properties: Array<KProperty<*>> = arrayOf(
        Reflection.mutableProperty1(MutablePropertyReference1Impl(WebOrderPreviewFreeTrialBuilder::class.java,
        "description", "getDescription()Ljava/lang/String;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(WebOrderPreviewFreeTrialBuilder::class.java,
        "endDate", "getEndDate()Ljava/lang/String;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(WebOrderPreviewFreeTrialBuilder::class.java,
        "quantity", "getQuantity()Ljava/lang/Integer;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(WebOrderPreviewFreeTrialBuilder::class.java,
        "unit", "getUnit()Lde/ixviren/graphql/schema/type/PeriodUnit;", 0)))
  }
}
