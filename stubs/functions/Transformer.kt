// Stand-in for the minified RxJava name functions.Transformer: RxJava 2's io.reactivex.functions.Function.
package functions

typealias Transformer<T, R> = io.reactivex.functions.Function<T, R>
