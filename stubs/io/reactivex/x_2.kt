/** Stands in for RxJava 2's Observer under the minified name io.reactivex.x_2 that the code imports. */
package io.reactivex

typealias x_2<T> = Observer<T>
