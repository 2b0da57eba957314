/*
 * Only the final write lives here; filtering by level and the tag come from TagHoldingSink.
 */
package app.logging.sink

import android.util.Log

/** Writes to Logcat through android.util.Log. */
class AndroidLogSink(tag: String, className: String?, verbose: Boolean) : TagHoldingSink(tag, className, verbose) {
    override fun write(priority: Int, tag: String, throwable: Throwable?, message: String) {
        // A throwable's stack trace follows the message after a newline.
        Log.println(priority, tag, if (throwable == null) message else message + "\n" + Log.getStackTraceString(throwable))
    }
}
