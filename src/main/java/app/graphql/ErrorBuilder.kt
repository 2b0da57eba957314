/*
 * Builds an ErrorMap from what b() returns when a() runs, after c("Error") during construction;
 * code and message each come from a separate b() call and have matching property references.
 */
package app.graphql

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import apollo.api.a1_2
import apollo.api.e0_2

class ErrorBuilder(customScalarAdapters: e0_2) :
  a1_2<ErrorMap>(customScalarAdapters) {
  private val code: Map<String, Any?> = b()

  private val message: Map<String, Any?> = b()

  init {
    c("Error")
  }

  /**
   * Calls b() anew each time instead of reading code or message.
   */
  override fun a(): ErrorMap = ErrorMap(b())

  companion object {
    // Property references for the values kept in the builder's field map.
    val properties: Array<KProperty<*>> = arrayOf(
        Reflection.mutableProperty1(MutablePropertyReference1Impl(ErrorBuilder::class.java, "code",
        "getCode()Ljava/lang/String;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(ErrorBuilder::class.java,
        "message", "getMessage()Ljava/lang/String;", 0)))
  }
}
