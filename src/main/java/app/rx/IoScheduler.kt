/*
 * Returns RxJava's shared scheduler for blocking I/O work.
 */
package app.rx

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

fun ioScheduler(): Scheduler = Schedulers.io()
