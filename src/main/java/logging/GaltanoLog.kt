package logging

import timber.log.Timber

/**
 * The JS player host's log (app/galtano): its callbacks mark each step with an info line under
 * this tag, through [logger] or directly.
 */
object GaltanoLog {
    private const val TAG = "Galtano"

    fun logger(): GaltanoLog = this

    fun i() = Timber.tag(TAG).i(Throwable().stackTrace.getOrNull(1)?.methodName.orEmpty())
}
