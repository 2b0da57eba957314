// Stand-in for RxJava 2's disposables under the renamed package `disposables`: the same classes as
// io.reactivex.disposables.
package disposables

typealias Disposable = io.reactivex.disposables.Disposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable

/** The name SplashActivity gives a held subscription. */
typealias DisposableResource = io.reactivex.disposables.Disposable

/** RxJava's factory of disposables (empty(), …). */
typealias Disposables = io.reactivex.disposables.Disposables
