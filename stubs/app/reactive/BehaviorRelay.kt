// Stand-in for app.reactive.BehaviorRelay (create, onNext, subscribe): RxJava's BehaviorSubject, handed on to the real class.
package app.reactive

typealias BehaviorRelay<T> = io.reactivex.subjects.BehaviorSubject<T>
