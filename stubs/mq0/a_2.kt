// Stand-in for the minified RxJava 2 name mq0.a_2: io.reactivex.schedulers.Schedulers, whose a() is
// computation(), b() io() and c() newThread(). Only the members the code calls are here.
package mq0

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

object a_2 {
    /** The scheduler for computational work (Schedulers.computation). */
    @JvmStatic
    fun a(): Scheduler = Schedulers.computation()

    /** The scheduler for blocking work such as network calls (Schedulers.io). */
    @JvmStatic
    fun b(): Scheduler = Schedulers.io()

    /** A new thread for each piece of work (Schedulers.newThread). */
    @JvmStatic
    fun c(): Scheduler = Schedulers.newThread()
}
