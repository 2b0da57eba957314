// Stand-in for Hilt's Preconditions (minified fx.d_2); Hilt's own class is in hilt-core, which is not on
// the class path. d is checkState.
package fx

object d_2 {
    @JvmStatic
    fun d(expression: Boolean, message: String) {
        check(expression) { message }
    }
}
