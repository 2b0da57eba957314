// Stand-in for RxJava 2's disposables under the renamed package `disposables`: the same classes as
// io.reactivex.disposables.
package disposables

typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable

/** The name SplashActivity gives a held subscription. */

/** RxJava's factory of disposables (empty(), …). */
