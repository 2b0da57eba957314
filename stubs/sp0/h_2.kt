// Stand-in for the minified RxJava 2 name sp0.h_2: io.reactivex.disposables.CompositeDisposable, whose
// b(d) is add(d). CompositeDisposable is final, so h_2 hands every call on to one.
package sp0

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class h_2 : Disposable {
    private val disposables = CompositeDisposable()

    /** Adds [disposable], or disposes it at once when this container is already disposed. */
    fun b(disposable: Disposable): Boolean = disposables.add(disposable)

    override fun dispose() = disposables.dispose()

    override fun isDisposed(): Boolean = disposables.isDisposed
}
