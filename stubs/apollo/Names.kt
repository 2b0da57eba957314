// Stand-in: the minified Apollo runtime under the package name apollo, the same classes and
// functions as apollo.api (see stubs/apollo/api).
package apollo

/**
 * Gives the apollo package short names for apollo.api's adapter and schema types, and helpers that
 * forward to its built-in adapters and missing-field check.
 */
typealias Adapter<T> = apollo.api.a_2<T>
typealias CustomScalarAdapters = apollo.api.e0_2
typealias CompiledField = apollo.api.v_2
typealias FakeResolver = apollo.api.q0_2
typealias DefaultFakeResolver = apollo.api.h0_2
typealias FragmentData = apollo.api.t0_2
typealias Query<D> = apollo.api.j1_2<D>

val StringAdapter: apollo.api.a_2<String> get() = apollo.api.b_2.a
val NullableStringAdapter: apollo.api.a_2<String?> get() = apollo.api.b_2.i
val NullableIntAdapter: apollo.api.a_2<Int?> get() = apollo.api.b_2.k
fun <T : Any> apollo.api.a_2<T>.nullable(): apollo.api.a_2<T?> = apollo.api.b_2.b(this)
fun <T> apollo.api.a_2<T>.list(): apollo.api.a_2<List<T>> = apollo.api.b_2.a(this)
fun <T> apollo.api.a_2<T>.obj(buffered: Boolean = false): apollo.api.a_2<T> = apollo.api.b_2.c(this, buffered)
fun missingField(reader: tb.f_2, name: String): Nothing = apollo.api.f_2.a(reader, name)

object Assertions {
    fun missingField(reader: tb.f_2, name: String): Nothing = apollo.api.f_2.a(reader, name)
}
