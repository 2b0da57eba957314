// Stand-in for the minified RxJava 2 name nq0.d_2: io.reactivex.subjects.Subject.
package nq0

typealias d_2<T> = io.reactivex.subjects.Subject<T>
