/*
 * Returns only values from a flat key-value array, advancing past each pair.
 */
package hamt

import util.Preconditions

internal class ValueIterator<K, V> : BaseIterator<K, V, V>() {
  override fun next(): V {
    Preconditions.assert(hasNextKey())

    currentIndex += 2
    return currentArray[currentIndex - 1] as V
  }
}
