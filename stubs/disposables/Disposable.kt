// Stand-in for RxJava 2's disposables under the renamed package `disposables`: the same classes as
// io.reactivex.disposables.
package disposables

typealias Disposable = io.reactivex.disposables.Disposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
