/*
 * Collects the fields of an __EnumValue object through four properties, each delegated to its own
 * map under the property's name. a() wraps the result of b() in a ReadOnlyFieldMapB2.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class EnumValueBuilder(customScalarAdapters: e0_2) : a1_2<ReadOnlyFieldMapB2>(customScalarAdapters) {
  private val nameArgs: MutableMap<String, Any?> = b()

  private val descriptionArgs: MutableMap<String, Any?> = b()

  private val isDeprecatedArgs: MutableMap<String, Any?> = b()

  private val deprecationReasonArgs: MutableMap<String, Any?> = b()

  init {
    c("__EnumValue")
  }

  override fun a(): ReadOnlyFieldMapB2 = ReadOnlyFieldMapB2(b())

  var name: String? by nameArgs

  var description: String? by descriptionArgs

  /**
   * This property is non-null, unlike its siblings, and reading it before it is assigned throws
   * NoSuchElementException.
   */
  var isDeprecated: Boolean by isDeprecatedArgs

  var deprecationReason: String? by deprecationReasonArgs
}
