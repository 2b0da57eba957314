// Stand-in for the minified RxAndroid name op0.a_2: io.reactivex.android.schedulers.AndroidSchedulers,
// whose a() is mainThread().
package op0

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

object a_2 {
    /** The scheduler of the main thread (AndroidSchedulers.mainThread). */
    @JvmStatic
    fun a(): Scheduler = AndroidSchedulers.mainThread()
}
