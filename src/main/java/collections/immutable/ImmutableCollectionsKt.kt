/*
 * Factory functions for empty persistent maps, lists and sets, each delegating to its
 * implementation's empty().
 */
package collections.immutable

import hamt.PersistentHashMap
import sets.PersistentSetImpl
import vector.PersistentVector

fun <K, V> persistentMapOf(): PersistentMap<K, V> = PersistentHashMap.empty()

fun <E> persistentListOf(): PersistentList2<E> = PersistentVector.empty()

fun <E> persistentSetOf(): PersistentSet<E> = PersistentSetImpl.empty()
