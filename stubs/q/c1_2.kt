// Stand-in for a minified collection name: the mutable scatter set of the state objects a snapshot changed,
// handed on to androidx.collection.MutableScatterSet.
package q

typealias c1_2<E> = androidx.collection.MutableScatterSet<E>
