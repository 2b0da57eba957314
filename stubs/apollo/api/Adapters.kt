// Stand-in for the minified Apollo runtime (apollo.api) that the app's GraphQL code imports: outside
// code that can't be had under those names. Reading and writing JSON, the built-in adapters and the
// custom scalar adapters are handed on to Apollo Kotlin 3 (com.apollographql.apollo3); a_2 is the
// adapter, e0_2 the custom scalar adapters, b_2 the built-in adapters, f_2 the missing-field check.
package apollo.api

import tb.f_2 as Reader
import tb.g_2 as Writer
import com.apollographql.apollo3.api.Adapter as ApolloAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters as ApolloCustomScalarAdapters
import com.apollographql.apollo3.api.Optional

/** Reads a value from JSON and writes it back. */
interface a_2<T> {
    fun fromJson(reader: Reader, customScalarAdapters: e0_2): T
    fun toJson(writer: Writer, customScalarAdapters: e0_2, value: T)
}
typealias Adapter<T> = a_2<T>

/** An adapter of Apollo Kotlin 3 seen as the app's adapter. */
private class FromApollo<T>(val real: ApolloAdapter<T>) : a_2<T> {
    override fun fromJson(reader: Reader, customScalarAdapters: e0_2): T =
        real.fromJson(reader.real, customScalarAdapters.real)
    override fun toJson(writer: Writer, customScalarAdapters: e0_2, value: T) =
        real.toJson(writer.real, customScalarAdapters.real, value)
}

/** The app's adapter seen as an adapter of Apollo Kotlin 3. */
private class ToApollo<T>(val app: a_2<T>) : ApolloAdapter<T> {
    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader, customScalarAdapters: ApolloCustomScalarAdapters): T =
        app.fromJson(Reader(reader), e0_2(customScalarAdapters))
    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter, customScalarAdapters: ApolloCustomScalarAdapters, value: T) =
        app.toJson(Writer(writer), e0_2(customScalarAdapters), value)
}

fun <T> a_2<T>.toApollo(): ApolloAdapter<T> = if (this is FromApollo<T>) real else ToApollo(this)
fun <T> ApolloAdapter<T>.toApp(): a_2<T> = if (this is ToApollo<T>) app else FromApollo(this)

/** The custom scalar adapters, wrapping those of Apollo Kotlin 3. */
class e0_2(val real: ApolloCustomScalarAdapters) {
    fun <T : Any> h(type: f0_2): apollo.api.a_2<T> = real.responseAdapterFor<T>(type.real).toApp()
    fun <T : Any> responseAdapterFor(type: f0_2): apollo.api.a_2<T> = h(type)
    fun <T : Any> adapterFor(type: f0_2): apollo.api.a_2<T> = h(type)
    fun <T : Any> adapter(type: f0_2): apollo.api.a_2<T> = h(type)
    fun <T : Any> h(type: com.apollographql.apollo3.api.CustomScalarType): apollo.api.a_2<T> = real.responseAdapterFor<T>(type).toApp()
    fun <T : Any> responseAdapterFor(type: com.apollographql.apollo3.api.CustomScalarType): apollo.api.a_2<T> = h(type)
    fun <T : Any> adapterFor(type: com.apollographql.apollo3.api.CustomScalarType): apollo.api.a_2<T> = h(type)

    /** The variables that are false, read by the inclusion conditions. */
    val c: Set<String> get() = real.variables()
    val falseVariables: Set<String> get() = real.variables()
    fun variables(): Set<String> = real.variables()

    /** The context that tells which deferred fragments have arrived. */
    val d: com.apollographql.apollo3.api.AdapterContext get() = real.adapterContext
    val deferredFragmentIdentifiers: com.apollographql.apollo3.api.AdapterContext get() = real.adapterContext
    val deferredFragmentIds: com.apollographql.apollo3.api.AdapterContext get() = real.adapterContext
    /** The false variables and the adapter context under the other names that adapters pass to TypeConditions.matches. */
    val variables: Set<String> get() = real.variables()
    val adapters: Set<String> get() = real.variables()
    val schema: Set<String> get() = real.variables()
    val resolver: com.apollographql.apollo3.api.AdapterContext get() = real.adapterContext
    val typeResolver: com.apollographql.apollo3.api.AdapterContext get() = real.adapterContext
    val context: com.apollographql.apollo3.api.AdapterContext get() = real.adapterContext

    /** Builder: a = add, c = build. */
    class Spec {
        private val builder = ApolloCustomScalarAdapters.Builder()
        fun <T> a(type: f0_2, adapter: apollo.api.a_2<T>): Spec = apply { builder.add(type.real, adapter.toApollo()) }
        fun <T> add(type: f0_2, adapter: apollo.api.a_2<T>): Spec = a(type, adapter)
        fun c(): e0_2 = e0_2(builder.build())
        fun build(): e0_2 = c()
    }

    companion object {
        fun a_2(): Spec = Spec()
        fun Builder(): Spec = Spec()
        val Empty = e0_2(ApolloCustomScalarAdapters.Empty)
        val PassThrough = e0_2(ApolloCustomScalarAdapters.PassThrough)
    }
}
typealias CustomScalarAdapters = e0_2

/** The built-in adapters: a/b = String/Int, i/k/l = nullable String/Int/Boolean, a() = list, b() = nullable, c()/d() = object, e() = present. */
open class AdaptersBase {
    val a: a_2<String> = com.apollographql.apollo3.api.StringAdapter.toApp()
    val b: a_2<Int> = com.apollographql.apollo3.api.IntAdapter.toApp()
    val i: a_2<String?> = com.apollographql.apollo3.api.NullableStringAdapter.toApp()
    val k: a_2<Int?> = com.apollographql.apollo3.api.NullableIntAdapter.toApp()
    val l: a_2<Boolean?> = com.apollographql.apollo3.api.NullableBooleanAdapter.toApp()
    val StringAdapter: a_2<String> = a
    val NullableStringAdapter: a_2<String?> = i
    val IntAdapter: a_2<Int> = b
    val NullableIntAdapter: a_2<Int?> = k
    val BooleanAdapter: a_2<Boolean> = com.apollographql.apollo3.api.BooleanAdapter.toApp()
    val NullableBooleanAdapter: a_2<Boolean?> = l
    @get:JvmName("stringAdapterLower") val stringAdapter: a_2<String> = a
    @get:JvmName("nullableStringAdapterLower") val nullableStringAdapter: a_2<String?> = i
    @get:JvmName("nullableIntAdapterLower") val nullableIntAdapter: a_2<Int?> = k
    @get:JvmName("nullableBooleanAdapterLower") val nullableBooleanAdapter: a_2<Boolean?> = l
    @get:JvmName("booleanAdapterLower") val booleanAdapter: a_2<Boolean?> = l

    fun <T : Any> b(adapter: a_2<T>): a_2<T?> = com.apollographql.apollo3.api.NullableAdapter(adapter.toApollo()).toApp()
    fun <T> a(adapter: a_2<T>): a_2<List<T>> = com.apollographql.apollo3.api.ListAdapter(adapter.toApollo()).toApp()
    fun <T> c(adapter: a_2<T>, buffered: Boolean = false): a_2<T> =
        com.apollographql.apollo3.api.ObjectAdapter(adapter.toApollo(), buffered).toApp()
    /** The object adapter as its default-argument form is called; the mask and marker are not used. */
    fun <T> d(adapter: a_2<T>, buffered: Boolean = false, mask: Int = 0, marker: Any? = null): a_2<T> = c(adapter, buffered)
    fun <T> e(adapter: a_2<T>): PresentAdapter<T> = PresentAdapter(adapter)

    /** f = Boolean, m = Any, and the capitalised forms the adapters of app/graphql/adapter call. */
    val f: a_2<Boolean> = com.apollographql.apollo3.api.BooleanAdapter.toApp()
    val m: a_2<Any> = com.apollographql.apollo3.api.AnyAdapter.toApp()
    val RequiredStringAdapter: a_2<String> = a
    val RequiredBooleanAdapter: a_2<Boolean> = f
    fun <T : Any> Nullable(adapter: a_2<T>): a_2<T?> = b(adapter)
    fun <T> List(adapter: a_2<T>): a_2<List<T>> = a(adapter)
    fun <T> Obj(adapter: a_2<T>, buffered: Boolean = false): a_2<T> = c(adapter, buffered)
    fun <T : Any> nullable(adapter: a_2<T>): a_2<T?> = b(adapter)
    fun <T> list(adapter: a_2<T>): a_2<List<T>> = a(adapter)
    fun <T> obj(adapter: a_2<T>, buffered: Boolean = false): a_2<T> = c(adapter, buffered)
    fun <T> fragmentAdapter(adapter: a_2<T>, buffered: Boolean = false): a_2<T> = c(adapter, buffered)
    /** The String scalar adapter and the object adapter under the names some adapters call. */
    val scalarStringAdapter: a_2<String> = a
    fun <T> fromAdapter(adapter: a_2<T>, buffered: Boolean = false): a_2<T> = c(adapter, buffered)
    fun <T> present(adapter: a_2<T>): a_2<com.apollographql.apollo3.api.Optional.Present<T>> = e(adapter)
    fun <T> optional(adapter: a_2<T>): a_2<com.apollographql.apollo3.api.Optional<T>> =
        com.apollographql.apollo3.api.ApolloOptionalAdapter(adapter.toApollo()).toApp()
    /** A nullable adapter whose values are never null: the cast is checked where the value is read. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> notNull(adapter: a_2<T?>): a_2<T> = adapter as a_2<T>
    /** The object adapter in the two-argument form some adapters call. */
    fun <T> notNull(adapter: a_2<T>, buffered: Boolean): a_2<T> = c(adapter, buffered)
}

/** The present adapter (b_2.e): writes a present value, Apollo's Optional.Present or the app's f1_2.c_2, through Apollo Kotlin 3. */
class PresentAdapter<T>(adapter: a_2<T>) : a_2<com.apollographql.apollo3.api.Optional.Present<T>> {
    private val real = com.apollographql.apollo3.api.PresentAdapter(adapter.toApollo())
    override fun fromJson(reader: Reader, customScalarAdapters: e0_2): com.apollographql.apollo3.api.Optional.Present<T> =
        real.fromJson(reader.real, customScalarAdapters.real)
    override fun toJson(writer: Writer, customScalarAdapters: e0_2, value: com.apollographql.apollo3.api.Optional.Present<T>) =
        real.toJson(writer.real, customScalarAdapters.real, value)
    fun toJson(writer: Writer, customScalarAdapters: e0_2, value: f1_2.c_2<T>) =
        toJson(writer, customScalarAdapters, com.apollographql.apollo3.api.Optional.Present(value.value))
}

object b_2 : AdaptersBase()
object Adapters : AdaptersBase()

val StringAdapter: a_2<String> get() = b_2.a
val NullableStringAdapter: a_2<String?> get() = b_2.i
val IntAdapter: a_2<Int> get() = b_2.IntAdapter
val NullableIntAdapter: a_2<Int?> get() = b_2.k
val BooleanAdapter: a_2<Boolean> get() = b_2.BooleanAdapter
val NullableBooleanAdapter: a_2<Boolean?> get() = b_2.l
val StringScalarAdapter: a_2<String?> get() = b_2.i
val BooleanScalarAdapter: a_2<Boolean?> get() = b_2.l
val IntScalarAdapter: a_2<Int?> get() = b_2.k
fun <T : Any> a_2<T>.nullable(): a_2<T?> = b_2.b(this)
fun <T> a_2<T>.list(): a_2<List<T>> = b_2.a(this)
fun <T> a_2<T>.obj(buffered: Boolean = false): a_2<T> = b_2.c(this, buffered)
/** The object adapter in its minified extension form. */
fun <T> a_2<T>.d(buffered: Boolean = false): a_2<T> = b_2.c(this, buffered)
fun <T> a_2<T>.present(): a_2<com.apollographql.apollo3.api.Optional.Present<T>> = b_2.e(this)
/** The wrappers in their plain function form, as some adapters call them. */
@JvmName("nullableOf") fun <T : Any> nullable(adapter: a_2<T>): a_2<T?> = b_2.b(adapter)
@JvmName("listOf") fun <T> list(adapter: a_2<T>): a_2<List<T>> = b_2.a(adapter)
@JvmName("objOf") fun <T> obj(adapter: a_2<T>, buffered: Boolean = false): a_2<T> = b_2.c(adapter, buffered)
@JvmName("dOf") fun <T> d(adapter: a_2<T>, buffered: Boolean = false): a_2<T> = b_2.c(adapter, buffered)

/** The missing-field check: a = missingField. */
open class AssertionsBase {
    fun a(reader: Reader, name: String): Nothing =
        throw com.apollographql.apollo3.exception.JsonDataException("Field '$name' is missing or null at path ${reader.getPath()}")
    fun missingField(reader: Reader, name: String): Nothing = a(reader, name)
}
object f_2 : AssertionsBase()
object Assertions : AssertionsBase()
object FieldErrors : AssertionsBase()

fun missingField(reader: Reader, name: String): Nothing = f_2.a(reader, name)
/** The missing-field check under the name some adapters call. */
fun missingValue(reader: Reader, name: String): Nothing = f_2.a(reader, name)
