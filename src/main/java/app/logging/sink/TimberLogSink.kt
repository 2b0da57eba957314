package app.logging.sink

import timber.log.Timber

/** Hands each line to Timber, under the resolved tag. */
class TimberLogSink(tag: String, className: String?, verbose: Boolean) : TagHoldingSink(tag, className, verbose) {
    override fun write(priority: Int, tag: String, throwable: Throwable?, message: String) {
        Timber.tag(tag).log(priority, throwable, message)
    }
}
