/*
 * Wraps a ScatterSet in a read-only Set view without copying.
 */
package app.scatter

import androidx.collection.ScatterSet

fun <T> ScatterSet<T>.asSet(): Set<T> = ReadOnlyScatterSet(this)
