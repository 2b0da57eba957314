// Stand-in: the minified Apollo runtime's adapter helpers under the package name api (see stubs/apollo/api).
package api

val StringAdapter: apollo.api.a_2<String> get() = apollo.api.b_2.a
val NullableStringAdapter: apollo.api.a_2<String?> get() = apollo.api.b_2.i
val NullableBooleanAdapter: apollo.api.a_2<Boolean?> get() = apollo.api.b_2.l
fun <T : Any> apollo.api.a_2<T>.nullable(): apollo.api.a_2<T?> = apollo.api.b_2.b(this)
fun <T> apollo.api.a_2<T>.list(): apollo.api.a_2<List<T>> = apollo.api.b_2.a(this)
fun <T> apollo.api.a_2<T>.obj(buffered: Boolean = false): apollo.api.a_2<T> = apollo.api.b_2.c(this, buffered)
fun missingField(reader: tb.f_2, name: String): Nothing = apollo.api.f_2.a(reader, name)
typealias FragmentData = apollo.api.Fragment.Data
