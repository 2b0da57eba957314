package app.core2

import android.util.Range

// data-structures

/**
 * Returns true if this collection is neither null nor empty.
 */
public fun <T> Collection<T>?.isNotNullOrEmpty(): Boolean =
    this.isNullOrEmpty().not()

/**
 * Replaces all items in this collection with the items in [items] collection.
 */
fun <T> MutableCollection<T>.replaceAll(items: Collection<T>) {
    // Clearing runs first, so passing this collection itself as items leaves it empty.
    this.clear()
    this.addAll(items)
}

/**
 * converts a map to an Array<Pair<K, V>.
 */
fun <K, V> Map<K, V>.toPairArray() : Array<Pair<K,V>> {
    return this.toList().toTypedArray();
}

/**
 * Uses the first and last elements, not min and max: [3, 7, 5] gives [3, 5]. If the last element
 * is below the first, Range throws.
 */
fun List<Int>.toIntRange(): Range<Int>? = if(isNotEmpty()) Range(this[0], this[this.size-1]) else null
