// Stand-in for the minified RxJava 2 name b.d.b.b_2 (io.reactivex.disposables.Disposable), which can't be
// had under that name: it hands on to the real RxJava interface.
package b.d.b

typealias b_2 = io.reactivex.disposables.Disposable
