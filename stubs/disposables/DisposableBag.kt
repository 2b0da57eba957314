// Stand-in for RxJava 2's CompositeDisposable under the renamed name `disposables.DisposableBag`.
package disposables

typealias DisposableBag = io.reactivex.disposables.CompositeDisposable
