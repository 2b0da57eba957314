// Stand-in for the minified Apollo runtime (apollo.api): the schema types and the compiled selections
// of the app's GraphQL code. Each holds its Apollo Kotlin 3 counterpart (real), which does the work
// where one is needed (possible types, data built from selections by a fake resolver).
// c1_2 = object type, u0_2 = interface, k1_2 = union, k0_2 = enum, f0_2 = custom scalar,
// x_2 = list/not-null wrappers, b0_2 = selection, v_2 = field, w_2 = fragment, u_2 = condition,
// t_2 = argument definition, s_2 = argument, d0_2 = variable.
package apollo.api

import com.apollographql.apollo3.api.list as apolloList
import com.apollographql.apollo3.api.notNull as apolloNotNull

abstract class CompiledType {
    abstract val real: com.apollographql.apollo3.api.CompiledType
    fun notNull(): CompiledNotNullType = CompiledNotNullType(this)
    fun list(): CompiledListType = CompiledListType(this)
}

class CompiledNotNullType(val ofType: CompiledType) : CompiledType() {
    override val real: com.apollographql.apollo3.api.CompiledType get() = ofType.real.apolloNotNull()
}

class CompiledListType(val ofType: CompiledType) : CompiledType() {
    override val real: com.apollographql.apollo3.api.CompiledType get() = ofType.real.apolloList()
}

/** A type of Apollo Kotlin 3 used where the app's compiled type is expected. */
class ApolloCompiledType(override val real: com.apollographql.apollo3.api.CompiledType) : CompiledType()

fun com.apollographql.apollo3.api.CompiledType.toApp(): CompiledType = ApolloCompiledType(this)

abstract class CompiledNamedType(val name: String) : CompiledType() {
    abstract override val real: com.apollographql.apollo3.api.CompiledNamedType
}

/** An object type; a_2 makes its builder (b = interfaces, c = key fields, a = build). */
class c1_2(name: String, val keyFields: List<String> = emptyList(), val implements: List<u0_2> = emptyList()) : CompiledNamedType(name) {
    override val real: com.apollographql.apollo3.api.ObjectType by lazy {
        com.apollographql.apollo3.api.ObjectType(name, keyFields, implements.map { it.real })
    }

    companion object {
        fun a_2(name: String): Spec = Spec(name)
        fun Builder(name: String): Spec = Spec(name)
    }

    class Spec(private val name: String) {
        private var keyFields: List<String> = emptyList()
        private var implements: List<u0_2> = emptyList()
        fun b(implements: List<u0_2>): Spec = apply { this.implements = implements }
        fun c(keyFields: List<String>): Spec = apply { this.keyFields = keyFields }
        fun a(): c1_2 = c1_2(name, keyFields, implements)
        fun interfaces(implements: List<u0_2>): Spec = b(implements)
        fun possibleTypes(implements: List<u0_2>): Spec = b(implements)
        fun implements(implements: List<u0_2>): Spec = b(implements)
        fun keyFields(keyFields: List<String>): Spec = c(keyFields)
        fun build(): c1_2 = a()
    }

}
typealias CompiledObjectType = c1_2
typealias ObjectType = c1_2

/** An interface type; a_2 makes its builder (b = interfaces, c = key fields, a = build). */
class u0_2(name: String, val keyFields: List<String> = emptyList(), val implements: List<u0_2> = emptyList()) : CompiledNamedType(name) {
    override val real: com.apollographql.apollo3.api.InterfaceType by lazy {
        com.apollographql.apollo3.api.InterfaceType(name, keyFields, implements.map { it.real })
    }

    companion object {
        fun a_2(name: String): Spec = Spec(name)
        fun Builder(name: String): Spec = Spec(name)
    }

    class Spec(private val name: String) {
        private var keyFields: List<String> = emptyList()
        private var implements: List<u0_2> = emptyList()
        fun b(implements: List<u0_2>): Spec = apply { this.implements = implements }
        fun c(keyFields: List<String>): Spec = apply { this.keyFields = keyFields }
        fun a(): u0_2 = u0_2(name, keyFields, implements)
    }
}
typealias InterfaceType = u0_2

/** A union of object types. */
class k1_2(name: String, vararg val members: c1_2) : CompiledNamedType(name) {
    override val real: com.apollographql.apollo3.api.UnionType by lazy {
        com.apollographql.apollo3.api.UnionType(name, *members.map { it.real }.toTypedArray())
    }
}
typealias UnionType = k1_2
typealias CompiledUnionType = k1_2

/** An enum type with its values. */
class k0_2(name: String, val values: List<String> = emptyList()) : CompiledNamedType(name) {
    override val real: com.apollographql.apollo3.api.EnumType by lazy { com.apollographql.apollo3.api.EnumType(name, values) }
}
typealias EnumType = k0_2

/** A custom scalar and the class that it maps to. */
class f0_2(name: String, val className: String) : CompiledNamedType(name) {
    override val real: com.apollographql.apollo3.api.CustomScalarType by lazy {
        com.apollographql.apollo3.api.CustomScalarType(name, className)
    }
}
typealias CustomScalarType = f0_2

/** A built-in scalar (String, Int, Boolean, ID, Float). */
class CompiledScalarType(name: String, val className: String = "kotlin.Any") : CompiledNamedType(name) {
    override val real: com.apollographql.apollo3.api.CompiledNamedType by lazy {
        when (name) {
            "String" -> com.apollographql.apollo3.api.CompiledStringType
            "Int" -> com.apollographql.apollo3.api.CompiledIntType
            "Float" -> com.apollographql.apollo3.api.CompiledFloatType
            "Boolean" -> com.apollographql.apollo3.api.CompiledBooleanType
            "ID" -> com.apollographql.apollo3.api.CompiledIDType
            else -> com.apollographql.apollo3.api.CustomScalarType(name, className)
        }
    }
}

/** The list and not-null wrappers: a = list, b = notNull. */
object x_2 {
    fun a(type: CompiledType): CompiledListType = CompiledListType(type)
    fun b(type: CompiledType): CompiledNotNullType = CompiledNotNullType(type)
    fun list(type: CompiledType): CompiledListType = a(type)
    fun nonNull(type: CompiledType): CompiledNotNullType = b(type)
    fun notNull(type: CompiledType): CompiledNotNullType = b(type)
    fun a(type: com.apollographql.apollo3.api.CompiledType): CompiledListType = a(type.toApp())
    fun b(type: com.apollographql.apollo3.api.CompiledType): CompiledNotNullType = b(type.toApp())
    fun list(type: com.apollographql.apollo3.api.CompiledType): CompiledListType = a(type.toApp())
    fun nonNull(type: com.apollographql.apollo3.api.CompiledType): CompiledNotNullType = b(type.toApp())
    fun notNull(type: com.apollographql.apollo3.api.CompiledType): CompiledNotNullType = b(type.toApp())
}
typealias TypeWrapper = x_2

/** The object types among all types that a type condition can stand for. */
fun possibleTypes(allTypes: List<CompiledNamedType>, type: CompiledNamedType): List<c1_2> {
    val names = com.apollographql.apollo3.api.possibleTypes(allTypes.map { it.real }, type.real).map { it.name }.toSet()
    return allTypes.filterIsInstance<c1_2>().filter { it.name in names }
}

/** A variable named in an argument. */
class d0_2(val name: String) {
    val real: com.apollographql.apollo3.api.CompiledVariable get() = com.apollographql.apollo3.api.CompiledVariable(name)
}
typealias CompiledVariable = d0_2

/** An inclusion condition (@include / @skip). */
class u_2(val name: String, val inverted: Boolean) {
    val real: com.apollographql.apollo3.api.CompiledCondition get() = com.apollographql.apollo3.api.CompiledCondition(name, inverted)
}
typealias CompiledCondition = u_2

/** An argument definition; a_2 makes its builder (b = key argument, a = build). */
class t_2(val name: String, val isKey: Boolean = false) {
    companion object {
        fun a_2(name: String): Spec = Spec(name)
        fun Builder(name: String): Spec = Spec(name)
    }

    class Spec(private val name: String) {
        private var isKey = false
        fun b(isKey: Boolean): Spec = apply { this.isKey = isKey }
        fun a(): t_2 = t_2(name, isKey)
        fun build(): t_2 = a()
    }
}
typealias CompiledArgumentDefinition = t_2

/** An argument of a field: its definition and its value (a literal or a d0_2 variable); a_2 makes its builder (b = value, a = build). */
class s_2(val definition: t_2, val value: Any?) {
    val name: String get() = definition.name
    val real: com.apollographql.apollo3.api.CompiledArgument
        get() = com.apollographql.apollo3.api.CompiledArgument(definition.name, toApollo(value), definition.isKey)

    class Spec(private val definition: t_2) {
        
        private var value: Any? = null
        fun b(value: Any?): Spec = apply { this.value = value }
        fun a(): s_2 = s_2(definition, value)
        fun value(value: Any?): Spec = b(value)
        fun build(): s_2 = a()
    }

    companion object {
        fun a_2(definition: t_2): Spec = Spec(definition)
        fun a_2(argument: s_2): Spec = Spec(argument.definition)
        fun Builder(definition: t_2): Spec = Spec(definition)
        /** A builder of an argument whose definition is only named. */
        fun Builder(name: String): Spec = Spec(t_2(name))
        fun Builder(argument: s_2): Spec = Spec(argument.definition)

        private fun toApollo(value: Any?): Any? = when (value) {
            is d0_2 -> value.real
            is Map<*, *> -> value.mapValues { toApollo(it.value) }
            is List<*> -> value.map { toApollo(it) }
            else -> value
        }
    }
}
typealias CompiledArgument = s_2
fun Argument(name: String, value: Any?): s_2 = s_2(t_2(name), value)

/** A compiled selection: a field or a fragment. */
abstract class b0_2 {
    abstract val real: com.apollographql.apollo3.api.CompiledSelection
}
typealias CompiledSelection = b0_2

/** A field; a_2 makes its builder (a = alias, b = arguments, d = conditions, e = selections, c = build). */
class v_2(
    val name: String,
    val type: CompiledType,
    val alias: String? = null,
    val condition: List<u_2> = emptyList(),
    val arguments: List<s_2> = emptyList(),
    val selections: List<b0_2> = emptyList(),
) : b0_2() {
    val responseName: String get() = alias ?: name
    override val real: com.apollographql.apollo3.api.CompiledField by lazy {
        com.apollographql.apollo3.api.CompiledField.Builder(name, type.real)
            .alias(alias)
            .condition(condition.map { it.real })
            .arguments(arguments.map { it.real })
            .selections(selections.map { it.real })
            .build()
    }

    companion object {
        fun a_2(name: String, type: CompiledType): Spec = Spec(name, type)
        fun Builder(name: String, type: CompiledType): Spec = Spec(name, type)
        fun FieldBuilder(name: String, type: CompiledType): Spec = Spec(name, type)
        fun a_2(name: String, type: com.apollographql.apollo3.api.CompiledType): Spec = Spec(name, type.toApp())
        fun Builder(name: String, type: com.apollographql.apollo3.api.CompiledType): Spec = Spec(name, type.toApp())
        fun FieldBuilder(name: String, type: com.apollographql.apollo3.api.CompiledType): Spec = Spec(name, type.toApp())
    }

    class Spec(private val name: String, private val type: CompiledType) {
        private var alias: String? = null
        private var condition: List<u_2> = emptyList()
        private var arguments: List<s_2> = emptyList()
        private var selections: List<b0_2> = emptyList()
        fun a(alias: String?): Spec = apply { this.alias = alias }
        fun b(arguments: List<s_2>): Spec = apply { this.arguments = arguments }
        fun d(condition: List<u_2>): Spec = apply { this.condition = condition }
        fun e(selections: List<b0_2>): Spec = apply { this.selections = selections }
        fun c(): v_2 = v_2(name, type, alias, condition, arguments, selections)
        fun alias(alias: String?): Spec = a(alias)
        fun arguments(arguments: List<s_2>): Spec = b(arguments)
        fun condition(condition: List<u_2>): Spec = d(condition)
        fun selections(selections: List<b0_2>): Spec = e(selections)
        fun build(): v_2 = c()
    }
}
typealias CompiledField = v_2
typealias Field = v_2
typealias Selection = b0_2

/** An inline fragment or fragment spread; a_2 makes its builder (c = conditions, b = selections, a = build). */
class w_2(
    val typeCondition: String,
    val possibleTypes: List<String>,
    val condition: List<u_2> = emptyList(),
    val selections: List<b0_2> = emptyList(),
) : b0_2() {
    override val real: com.apollographql.apollo3.api.CompiledFragment by lazy {
        com.apollographql.apollo3.api.CompiledFragment.Builder(typeCondition, possibleTypes)
            .condition(condition.map { it.real }).selections(selections.map { it.real }).build()
    }

    companion object {
        fun a_2(typeCondition: String, possibleTypes: List<String>): Spec = Spec(typeCondition, possibleTypes)
        fun Builder(typeCondition: String, possibleTypes: List<String>): Spec = Spec(typeCondition, possibleTypes)
        fun InlineFragmentBuilder(typeCondition: String, possibleTypes: List<String>): Spec = Spec(typeCondition, possibleTypes)
    }

    class Spec(private val typeCondition: String, private val possibleTypes: List<String>) {
        private var condition: List<u_2> = emptyList()
        private var selections: List<b0_2> = emptyList()
        fun c(condition: List<u_2>): Spec = apply { this.condition = condition }
        fun b(selections: List<b0_2>): Spec = apply { this.selections = selections }
        fun a(): w_2 = w_2(typeCondition, possibleTypes, condition, selections)
        fun condition(condition: List<u_2>): Spec = c(condition)
        fun selections(selections: List<b0_2>): Spec = b(selections)
        fun build(): w_2 = a()
    }
}
typealias CompiledFragment = w_2
typealias InlineFragment = w_2

fun CompiledType.notNull(): CompiledNotNullType = CompiledNotNullType(this)
fun CompiledType.list(): CompiledListType = CompiledListType(this)
fun com.apollographql.apollo3.api.CompiledType.notNull(): CompiledNotNullType = CompiledNotNullType(toApp())
fun com.apollographql.apollo3.api.CompiledType.list(): CompiledListType = CompiledListType(toApp())
