/** Stands in for RxJava 2's Single under the minified name io.reactivex.z_2 that the code imports. */
package io.reactivex

typealias z_2<T> = Single<T>
