// Stand-in for the minified name o7.m0_2: androidx.paging.PagingDataAdapter, handed on to the real class.
package o7

typealias m0_2<T, VH> = androidx.paging.PagingDataAdapter<T, VH>
