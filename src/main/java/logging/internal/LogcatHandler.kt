package logging.internal

import android.util.Log

/**
 * Writes log messages to Android Logcat.
 *
 * @param tag this handler tag.
 * @param predicate a predicate that decides if a certain log level message should be written.
 */
internal class LogcatHandler(
    private val tag: String,
    private val predicate: (Int) -> Boolean = { true }
) {

    companion object

    private fun getTag(): String {
        return tag
    }

    // The predicate receives the Android priority, such as Log.WARN, and decides alone whether
    // anything is written.
    fun isLoggable(level: Int): Boolean {
        return predicate(level)
    }

    // A throwable's stack trace goes out as a second Logcat entry with the same level and tag.
    // When the level is rejected, neither entry is written.
    fun log(level: Int, message: String, throwable: Throwable?) {
        if (isLoggable(level)) {
            val tag = getTag()
            Log.println(level, tag, message)
            if (throwable != null) {
                Log.println(level, tag, Log.getStackTraceString(throwable))
            }
        }
    }
}
