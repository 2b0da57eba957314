// Stand-in for Hilt's Preconditions (minified fx.d_2): d is checkState.
package fx

object d_2 {
    @JvmStatic
    fun d(expression: Boolean, message: String) {
        check(expression) { message }
    }
}
