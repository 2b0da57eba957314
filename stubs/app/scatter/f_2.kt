// Stand-in for the minified file class of app/scatter/ScatterSetKt.kt (f_2.a = asSet): a read-only Set view
// of a scatter set, handed on to the built asSet().
package app.scatter

import androidx.collection.ScatterSet

object f_2 {
    fun <T> a(set: ScatterSet<T>): Set<T> = set.asSet()
}
