// Stand-in for the minified RxJava 2 name pp0.a_2: io.reactivex.disposables.CompositeDisposable, with its
// callers' member names (c is add, a is delete, e is clear).
package pp0

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class a_2 : Disposable {
    private val disposables = CompositeDisposable()

    fun c(disposable: Disposable): Boolean = disposables.add(disposable)

    fun a(disposable: Disposable): Boolean = disposables.delete(disposable)

    fun e() = disposables.clear()

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}
