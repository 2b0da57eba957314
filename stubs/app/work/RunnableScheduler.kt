// Stand-in for the job scheduler's delayed-runnable scheduler under the name app.work.RunnableScheduler, which can't
// be had under that name: it is the real library's interface (androidx.work.RunnableScheduler: scheduleWithDelay, cancel).
package app.work

typealias RunnableScheduler = androidx.work.RunnableScheduler
