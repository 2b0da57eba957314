package logging

import timber.log.Timber

/**
 * The app's Timber-backed logger: [tag] sets the tag of the next line logged on this thread, as
 * Timber.tag does.
 */
object Logger {
    val instance: Logger get() = this

    /** The untagged logger, the same object. */
    val root: Logger get() = this

    fun tag(tag: String): Logger {
        Timber.tag(tag)
        return this
    }

    /** The same as [tag]: the next line logged on this thread goes under the given tag. */
    fun tree(tag: String): Logger = tag(tag)

    fun log(message: String) = Timber.d(message)

    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    fun verbose(message: String) = Timber.v(message)

    fun d(throwable: Throwable) = Timber.d(throwable)

    fun debug(throwable: Throwable) = Timber.d(throwable)

    fun debug(message: String) = Timber.d(message)

    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)

    fun error(throwable: Throwable, message: String? = null) = Timber.e(throwable, message)

    fun error(message: String) = Timber.e(message)

    fun e(throwable: Throwable?, message: String?) = Timber.e(throwable, message)

    fun d(message: String) = Timber.d(message)

    /** Logs the line that [message] builds under [tag]. */
    fun d(tag: String, message: () -> String) = tag(tag).d(message())

    fun e(message: String) = Timber.e(message)

    fun warn(message: String) = Timber.w(message)

    fun trace(throwable: Throwable) = Timber.v(throwable)

    /** Logs the caller's stack trace at verbose level. */
    fun trace() = trace(Throwable())
}
