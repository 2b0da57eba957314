// Stand-in for the minified Dagger runtime under package gx, which no library serves under that name:
// d_2.c is the null check that Dagger runs on every value a
// module provides. e_2, Dagger's Factory, is in e_2.java.
package gx

object d_2 {
    @JvmStatic
    fun <T> c(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
