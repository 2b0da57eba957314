// Stand-in for Hilt's UnsafeCasts (minified fx.f_2): an unchecked cast.
package fx

object f_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> a(value: Any?): T = value as T
}
