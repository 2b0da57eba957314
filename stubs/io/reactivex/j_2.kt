/** Stands in for RxJava 2's Maybe under the minified name io.reactivex.j_2 that the code imports. */
package io.reactivex

typealias j_2<T> = Maybe<T>
