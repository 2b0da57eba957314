// Stand-in for a minified name of the immutable-collections library: its persistent list (the list of snapshot
// observers in t1/), handed on to the served kotlinx.collections.immutable.PersistentList.
package collections.immutable

typealias e_2<E> = kotlinx.collections.immutable.PersistentList<E>
