package logging

import timber.log.Timber

/**
 * The app's Timber-backed logger: [tag] sets the tag of the next line logged on this thread, as
 * Timber.tag does.
 */
object Logger {
    fun tag(tag: String): Logger {
        Timber.tag(tag)
        return this
    }

    fun log(message: String) = Timber.d(message)

    fun error(throwable: Throwable, message: String? = null) = Timber.e(throwable, message)
}
