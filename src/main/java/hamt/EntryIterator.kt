/*
 * Walks a flat array whose keys and values sit in adjacent slots, returning each pair as a
 * MapEntry tied to the parent iterator.
 */
package hamt

import util.Preconditions

internal class EntryIterator<K, V>(private val parentIterator: TrieIterator<K, V>) :
  BaseIterator<K, V, Map.Entry<K, V>>() {
  override fun next(): Map.Entry<K, V> {
    Preconditions.assert(hasNextKey())

    currentIndex += 2
    return MapEntry(
      parentIterator = parentIterator,
      key = currentArray[currentIndex - 2] as K,
      value = currentArray[currentIndex - 1] as V
    )
  }
}
