/*
 * Builds a FieldMap for "__Field", the GraphQL introspection type for a field of an object type.
 * Six fields are each set from b(), and c() receives the type name during construction. a() wraps
 * what b() returns at that point in a FieldMap.
 */
package app.graphql

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KProperty
import apollo.api.a1_2
import apollo.api.e0_2

class FieldBuilder(customScalarAdapters: e0_2) :
  a1_2<FieldMap>(customScalarAdapters) {
  private val name: Map<String, Any?> = b()

  private val description: Map<String, Any?> = b()

  private val args: Map<String, Any?> = b()

  private val type: Map<String, Any?> = b()

  /**
   * Its property reference names isDeprecated()Z, a primitive boolean getter without the get
   * prefix, unlike the object-typed getters of the other five.
   */
  private val isDeprecated: Map<String, Any?> = b()

  private val deprecationReason: Map<String, Any?> = b()

  init {
    // Runs only after all six field initializers, as Kotlin executes initializers and init blocks
    // top to bottom.
    c("__Field")
  }

  override fun a(): FieldMap = FieldMap(b())

  companion object {
    // Property references for the values kept in the builder's field map.
    val properties: Array<KProperty<*>> = arrayOf(
        Reflection.mutableProperty1(MutablePropertyReference1Impl(FieldBuilder::class.java, "name",
        "getName()Ljava/lang/String;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(FieldBuilder::class.java,
        "description", "getDescription()Ljava/lang/String;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(FieldBuilder::class.java, "args",
        "getArgs()Ljava/util/List;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(FieldBuilder::class.java, "type",
        "getType()Lde/ixviren/graphql/schema/type/__TypeMap;", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(FieldBuilder::class.java,
        "isDeprecated", "isDeprecated()Z", 0)),
        Reflection.mutableProperty1(MutablePropertyReference1Impl(FieldBuilder::class.java,
        "deprecationReason", "getDeprecationReason()Ljava/lang/String;", 0)))
  }
}
