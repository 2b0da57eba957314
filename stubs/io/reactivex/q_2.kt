/** Stands in for RxJava 2's Observable under the minified name io.reactivex.q_2 that the code imports. */
package io.reactivex

typealias q_2<T> = Observable<T>
