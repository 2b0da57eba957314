// Stand-in for the minified Apollo runtime (apollo.api): fragments and operations (m0_2 = fragment,
// t0_2 = fragment data, d1_2 = operation, j1_2 = query, x0_2 = mutation), the data builders
// (o_2 = builder factory, a1_2 = object builder, p_2 = builder property), the fake resolvers
// (q0_2, h0_2), data built from selections (s0_2) and the boolean expressions of conditions (n_2).
// Apollo Kotlin 3 does the work: map reading/writing, buildData, possible types, evaluate.
package apollo.api

import kotlin.reflect.KProperty
import com.apollographql.apollo3.api.json.MapJsonReader
import com.apollographql.apollo3.api.evaluate

/** Something that runs against the server: its data adapter, root field and variables. */
interface Executable<D> {
    fun adapter(): a_2<D>
    fun rootField(): v_2 = throw UnsupportedOperationException("no root field")
    fun serializeVariables(writer: tb.g_2, customScalarAdapters: e0_2) = serializeVariables(writer, customScalarAdapters, false)
    fun serializeVariables(writer: tb.g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) {}
}

/** A fragment, with its data type. */
interface Fragment<D : Fragment.Data> : Executable<D> {
    interface Data
}
typealias m0_2<D> = Fragment<D>
typealias t0_2 = Fragment.Data
typealias FragmentData = Fragment.Data

/** An operation: a = its id, b = its document. */
interface Operation<D : Operation.Data> : Executable<D> {
    interface Data
    /** The operation id; a query overrides a(), id() or operationId(), each hands on to the next. */
    fun a(): String = id()
    fun b(): String = document()
    fun name(): String
    fun id(): String = operationId()
    fun operationId(): String = a()
    fun document(): String = queryDocument()
    fun queryDocument(): String = b()
}

/** The minified name of Operation; its data type a_2 is an Operation.Data. */
interface d1_2<D : Operation.Data> : Operation<D> {
    interface a_2 : Operation.Data
}

interface j1_2<D : Operation.Data> : d1_2<D> {
    /** The data of a query, as Query.Data names it. */
    interface Data : d1_2.a_2
}
typealias Query<D> = j1_2<D>
typealias Query2<D> = j1_2<D>

interface x0_2<D : Operation.Data> : d1_2<D>
typealias Mutation<D> = x0_2<D>

/**
 * Makes a builder bound to the given custom scalar adapters. The generated code names this one
 * method variously (a, newBuilder, create, fromResponse, build, adapt); each implementation
 * overrides one of them and the others hand on to it.
 */
interface o_2<out B> {
    fun a(customScalarAdapters: e0_2): B = newBuilder(customScalarAdapters)
    fun newBuilder(customScalarAdapters: e0_2): B = create(customScalarAdapters)
    fun create(customScalarAdapters: e0_2): B = fromResponse(customScalarAdapters)
    fun fromResponse(customScalarAdapters: e0_2): B = build(customScalarAdapters)
    fun build(customScalarAdapters: e0_2): B = adapt(customScalarAdapters)
    fun adapt(customScalarAdapters: e0_2): B = a(customScalarAdapters)
}
typealias BuilderFactory<B> = o_2<B>

/**
 * Builds the map of an object's fields. b (and its other names) is the field map, c (and
 * setTypename) sets the typename, a (or build, or create) builds the object from the map.
 */
abstract class a1_2<out T : Map<String, Any?>>(val customScalarAdapters: e0_2) {
    private val fieldMap: MutableMap<String, Any?> = mutableMapOf()
    val __fields: MutableMap<String, Any?> get() = fieldMap
    val fields: MutableMap<String, Any?> get() = fieldMap
    fun b(): MutableMap<String, Any?> = fieldMap
    fun fields(): MutableMap<String, Any?> = fieldMap
    fun createArgs(): MutableMap<String, Any?> = fieldMap
    fun createMap(): MutableMap<String, Any?> = fieldMap
    fun newFieldMap(): MutableMap<String, Any?> = fieldMap
    fun createFieldMap(): MutableMap<String, Any?> = fieldMap

    var __typename: String?
        get() = fieldMap["__typename"] as String?
        set(value) { fieldMap["__typename"] = value }
    var typename: String?
        @JvmName("typenameGet") get() = __typename
        @JvmName("typenameSet") set(value) { __typename = value }
    var typeName: String?
        @JvmName("typeNameGet") get() = __typename
        @JvmName("typeNameSet") set(value) { __typename = value }
    var operationName: String?
        @JvmName("operationNameGet") get() = __typename
        @JvmName("operationNameSet") set(value) { __typename = value }
    fun c(typename: String) { __typename = typename }
    /** The field map again, under the names some builders bind their delegates to. */
    fun emptyVariables(): MutableMap<String, Any?> = fieldMap
    fun argumentsDelegate(): MutableMap<String, Any?> = fieldMap
    fun rootType(typename: String) = c(typename)
    fun setTypename(typename: String) = c(typename)
    fun setTypeName(typename: String) = c(typename)
    fun __typeName(typename: String) = c(typename)
    @JvmName("setNameOfType") fun setName(typename: String) = c(typename)

    operator fun set(name: String, value: Any?) { fieldMap[name] = value }

    open fun a(): T = build()
    open fun build(): T = create()
    open fun create(): T = a()
}
typealias ObjectBuilder<T> = a1_2<T>
typealias AbstractBuilder<T> = a1_2<T>

/** A builder property: the value is kept in the builder's map as the adapter writes it to JSON. */
class p_2<T>(val adapter: a_2<T>) {
    operator fun getValue(thisRef: a1_2<*>, property: KProperty<*>): T {
        val reader = MapJsonReader(mapOf("value" to thisRef.b()[property.name]))
        reader.beginObject()
        reader.nextName()
        return adapter.fromJson(tb.f_2(reader), thisRef.customScalarAdapters)
    }

    /** A property may be declared wider than the adapter's type (nullable, star-projected): null is stored as it is. */
    operator fun setValue(thisRef: a1_2<*>, property: KProperty<*>, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        thisRef.b()[property.name] = if (value == null) null else com.apollographql.apollo3.api.adaptValue(adapter.toApollo(), value as T)
    }
}
typealias BuilderProperty<T> = p_2<T>
typealias AdapterField<T> = p_2<T>

/** The resolver that fills in what a builder leaves out. */
typealias q0_2 = com.apollographql.apollo3.api.FakeResolver
typealias FakeResolver = q0_2
typealias Resolver = q0_2

/** The default resolver over the schema's types. */
open class h0_2(types: List<CompiledNamedType>) :
    com.apollographql.apollo3.api.FakeResolver by com.apollographql.apollo3.api.DefaultFakeResolver(types.map { it.real })
typealias DefaultFakeResolver = h0_2
typealias DefaultResolver = h0_2

/** Builds data from a builder block: b = buildData. */
object s0_2 {
    fun <B : a1_2<Map<String, Any?>>, T> b(
        factory: o_2<B>,
        block: B.() -> Unit,
        adapter: a_2<T>,
        selections: List<b0_2>,
        typename: String,
        resolver: q0_2,
        customScalarAdapters: e0_2,
    ): T {
        val map = factory.a(customScalarAdapters).apply(block).a()
        return com.apollographql.apollo3.api.buildData(
            adapter.toApollo(), selections.map { it.real }, typename, map, resolver, customScalarAdapters.real,
        )
    }

    fun <B : a1_2<Map<String, Any?>>, T> execute(
        factory: o_2<B>,
        block: B.() -> Unit,
        adapter: a_2<T>,
        selections: List<b0_2>,
        typename: String,
        resolver: q0_2,
        customScalarAdapters: e0_2,
    ): T = b(factory, block, adapter, selections, typename, resolver, customScalarAdapters)
}
typealias FragmentExecutor = s0_2

/** The boolean expressions of conditions: h = possibleTypes, c = evaluate. */
object n_2 {
    fun h(vararg typenames: String): com.apollographql.apollo3.api.BooleanExpression<com.apollographql.apollo3.api.BPossibleTypes> =
        com.apollographql.apollo3.api.possibleTypes(*typenames)

    fun c(
        expression: com.apollographql.apollo3.api.BooleanExpression<com.apollographql.apollo3.api.BTerm>,
        variables: Set<String>,
        typename: String?,
        adapterContext: com.apollographql.apollo3.api.AdapterContext,
        path: List<Any>?,
    ): Boolean = expression.evaluate(variables, typename, adapterContext, path)

    fun evaluate(
        expression: com.apollographql.apollo3.api.BooleanExpression<com.apollographql.apollo3.api.BTerm>,
        variables: Set<String>,
        typename: String?,
        adapterContext: com.apollographql.apollo3.api.AdapterContext,
        path: List<Any>?,
    ): Boolean = c(expression, variables, typename, adapterContext, path)

    fun possibleTypes(vararg typenames: String) = h(*typenames)

    fun <T : Any> and(vararg other: com.apollographql.apollo3.api.BooleanExpression<T>) = b(*other)

    fun variable(name: String) = i(name)

    /** and / variable / not, as the fragment conditions combine them. */
    fun <T : Any> b(vararg other: com.apollographql.apollo3.api.BooleanExpression<T>): com.apollographql.apollo3.api.BooleanExpression<T> =
        com.apollographql.apollo3.api.and(*other)

    fun i(name: String): com.apollographql.apollo3.api.BooleanExpression<com.apollographql.apollo3.api.BVariable> =
        com.apollographql.apollo3.api.variable(name)

    fun <T : Any> g(other: com.apollographql.apollo3.api.BooleanExpression<T>): com.apollographql.apollo3.api.BooleanExpression<T> =
        com.apollographql.apollo3.api.not(other)
}

fun <B : a1_2<Map<String, Any?>>, T> buildData(
    factory: o_2<B>,
    block: B.() -> Unit,
    adapter: a_2<T>,
    selections: List<b0_2>,
    typename: String,
    resolver: q0_2,
    customScalarAdapters: e0_2,
): T = s0_2.b(factory, block, adapter, selections, typename, resolver, customScalarAdapters)
typealias BooleanExpressions = n_2

fun possibleTypes(vararg typenames: String) = n_2.h(*typenames)
fun <T : Any> and(vararg other: com.apollographql.apollo3.api.BooleanExpression<T>) = n_2.b(*other)
fun variable(name: String) = n_2.i(name)

fun com.apollographql.apollo3.api.BooleanExpression<com.apollographql.apollo3.api.BTerm>.evaluate(
    variables: Set<String>,
    typename: String?,
    adapterContext: com.apollographql.apollo3.api.AdapterContext,
    path: List<Any>?,
): Boolean = n_2.c(this, variables, typename, adapterContext, path)
