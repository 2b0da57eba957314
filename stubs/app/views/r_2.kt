// Stand-in for the minified name app.views.r_2: androidx.core.view.MenuKt (core-ktx), handing on to it.
// a is Menu.children, b is Menu.iterator().
package app.views

import android.view.Menu
import android.view.MenuItem
import androidx.core.view.children
import androidx.core.view.iterator

object r_2 {
    @JvmStatic
    fun a(menu: Menu): Sequence<MenuItem> = menu.children

    @JvmStatic
    fun b(menu: Menu): MutableIterator<MenuItem> = menu.iterator()
}
