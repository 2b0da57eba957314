// Stand-in for the minified RxJava 2 names pp0.c_2 and pp0.b_2: io.reactivex.disposables.Disposables
// (b() is empty(), a() is disposed()) and io.reactivex.disposables.Disposable.
package pp0

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

object c_2 {
    /** A disposable that is already disposed. */
    @JvmStatic
    fun a(): Disposable = Disposables.disposed()

    /** A new disposable that is not yet disposed. */
    @JvmStatic
    fun b(): Disposable = Disposables.empty()
}
