/*
 * Collects the fields of a "CtsTags" value through Kotlin map delegation. Each property is backed
 * by its own map, and a property's value is stored there under the property's name. The a override
 * wraps b()'s result in a ReadOnlyFieldMap310.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class CtsTagsBuilder(customScalarAdapters: e0_2) :
    a1_2<ReadOnlyFieldMap310>(customScalarAdapters) {
  private val idArgs: MutableMap<String, Any?> = b()

  private val iabArgs: MutableMap<String, Any?> = b()

  private val categoryArgs: MutableMap<String, Any?> = b()

  private val typeArgs: MutableMap<String, Any?> = b()

  private val valueArgs: MutableMap<String, Any?> = b()

  private val weightArgs: MutableMap<String, Any?> = b()

  var id: String? by idArgs

  var iab: String? by iabArgs

  var category: String? by categoryArgs

  var type: String? by typeArgs

  var value: String? by valueArgs

  /**
   * Weight is the only field here that is not a String. Its value is held as a Double? under the
   * key "weight".
   */
  var weight: Double? by weightArgs

  init {
    // Runs once for each builder, before any property can be assigned.
    c("CtsTags")
  }

  override fun a(): ReadOnlyFieldMap310 = ReadOnlyFieldMap310(b())
}
