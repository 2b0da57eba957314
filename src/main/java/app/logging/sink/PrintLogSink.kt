package app.logging.sink

/** Writes to standard output, for runs without Logcat. */
class PrintLogSink(tag: String, className: String?, verbose: Boolean) : TagHoldingSink(tag, className, verbose) {
    override fun write(priority: Int, tag: String, throwable: Throwable?, message: String) {
        println("$tag: $message")
        throwable?.printStackTrace(System.out)
    }
}
