// Stand-in for the Reactive Streams Publisher under the minified name zq0.a_2 (what RxJava 2's
// retryWhen handler returns), which can't be had under that name: it is org.reactivestreams.Publisher.
package zq0

typealias a_2<T> = org.reactivestreams.Publisher<T>
