/*
 * Assembles an introspection __Schema object. Each nullable field, from the plain-string
 * description to nested __TypeMap and __DirectiveMap values, is held in a map from b() under its
 * property name. a() wraps b() in a ReadOnlyFieldsMapB.
 */
package app.graphql

import apollo.api.a1_2
import apollo.api.e0_2

class SchemaQuery(
  customScalarAdapters: e0_2,
) : a1_2<ReadOnlyFieldsMapB>(customScalarAdapters) {

  private val descriptionField: MutableMap<String, Any?> = b()

  var description: String? by descriptionField

  private val typesField: MutableMap<String, Any?> = b()

  /**
   * The value is stored under the key "types", the property name, as Kotlin map delegation
   * requires.
   */
  var types: List<__TypeMap>? by typesField

  private val queryTypeField: MutableMap<String, Any?> = b()

  var queryType: __TypeMap? by queryTypeField

  private val mutationTypeField: MutableMap<String, Any?> = b()

  var mutationType: __TypeMap? by mutationTypeField

  private val subscriptionTypeField: MutableMap<String, Any?> = b()

  var subscriptionType: __TypeMap? by subscriptionTypeField

  private val directivesField: MutableMap<String, Any?> = b()

  var directives: List<__DirectiveMap>? by directivesField

  init {
    // typename of the built object
    c("__Schema")
  }

  override fun a(): ReadOnlyFieldsMapB = ReadOnlyFieldsMapB(b())
}
