package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler for blocking I/O work (network calls, disk): RxJava's io scheduler.
 */
object IoScheduler {
    fun get(): Scheduler = Schedulers.io()
}
