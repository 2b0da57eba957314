// Stand-in for the minified start-up initializer z3.a_2 (a() = the initializers it depends on, b() = create):
// the served androidx.startup.Initializer, whose members hand on to a() and b().
package z3

import android.content.Context
import androidx.startup.Initializer

interface a_2<T : Any> : Initializer<T> {
    fun a(): List<Class<out a_2<*>>>

    fun b(context: Context): T

    override fun create(context: Context): T = b(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = a()
}
