package scheduling

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler the sticky teaser's interaction updates are observed on, off the thread of the
 * interactivity engine that sends them: RxJava's io scheduler.
 */
object SchedulerProvider {
    fun scheduler(): Scheduler = Schedulers.io()
}
