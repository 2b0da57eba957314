// Stand-in for the minified name o7.l0_2: androidx.paging.PagingData, handed on to the real class.
package o7

typealias l0_2<T> = androidx.paging.PagingData<T>
