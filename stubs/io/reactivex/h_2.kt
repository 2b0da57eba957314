/** Stands in for RxJava 2's ObservableSource under the minified name io.reactivex.h_2 that the code imports. */
package io.reactivex

typealias h_2<T> = ObservableSource<T>
