// Stand-in for minified RxJava 2 names in package b.d (n = io.reactivex.Observable, t = io.reactivex.Observer),
// which can't be had under those names: each hands on to the real RxJava class.
package b.d

typealias n<T> = io.reactivex.Observable<T>
typealias t<T> = io.reactivex.Observer<T>
