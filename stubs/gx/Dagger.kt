// Stand-in for the minified Dagger runtime under package gx, which no library serves under that name
// (dagger core 2.54 is not on the class path): e_2 is the marker that the generated *Provider factories
// implement, d_2.c the null check that Dagger runs on every value a module provides.
package gx

interface e_2

object d_2 {
    @JvmStatic
    fun <T> c(value: T?): T =
        value ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
}
