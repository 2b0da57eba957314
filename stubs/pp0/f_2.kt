// Stand-in for the minified RxJava 2 name pp0.f_2: io.reactivex.disposables.SerialDisposable, whose a(d) is set(d):
// it holds one disposable at a time and disposes the one it held before.
package pp0

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.SerialDisposable

class f_2 : Disposable {
    private val serial = SerialDisposable()

    fun a(disposable: Disposable): Boolean = serial.set(disposable)

    override fun dispose() = serial.dispose()

    override fun isDisposed(): Boolean = serial.isDisposed
}
