// Stand-in for the minified RxJava 2 name rp0.g_2: it is io.reactivex.functions.Consumer.
package rp0

typealias g_2<T> = io.reactivex.functions.Consumer<T>
