/*
 * Base exception for non-fatal reports, with overridable routing: target reporters, sample rate in
 * percent, tag, metadata, and whether network errors are skipped. MinorReport keeps the
 * CRASHLYTICS-only default, while ImportantReport goes to SENTRY, CRASHLYTICS and DATADOG. Both
 * have a constructor that reuses the cause's message.
 */
package app.nonfatal

sealed class NonFatalReport(message: String?, cause: Throwable?) :
    Exception(message, cause) {

    open val reporters: Array<ReporterType>
        get() = arrayOf(ReporterType.CRASHLYTICS)
    open val ratePercentage: Int
        get() = 100
    open val tag: ReportTag?
        get() = null
    open val metadata: Map<String, String>
        get() = mapOf("rate" to ratePercentage.toString())
    open fun skipInternetErrors(): Boolean = true

    override fun equals(other: Any?): Boolean {
        if (other !is NonFatalReport) return false
        // Classes must match exactly, so two different subclasses with identical fields never
        // compare equal.
        if (other.javaClass != this.javaClass) return false
        return other.message == this.message &&
                other.cause == this.cause &&
                other.tag == this.tag &&
                other.metadata == this.metadata &&
                other.ratePercentage == this.ratePercentage &&
                other.reporters.asList() == this.reporters.asList() &&
                other.skipInternetErrors() == this.skipInternetErrors()
    }

    /**
     * The hash depends on the class alone, which stays consistent with equals because equal
     * reports share a class; all reports of one class share a hash bucket.
     */
    override fun hashCode(): Int = javaClass.hashCode()

    abstract class MinorReport(
        message: String? = null,
        cause: Throwable? = null,
    ) : NonFatalReport(message, cause) {
        constructor(cause: Throwable) : this(cause.message, cause)
    }

    abstract class ImportantReport(
        message: String? = null,
        cause: Throwable? = null,
    ) : NonFatalReport(message, cause) {
        override val reporters: Array<ReporterType>
            get() = arrayOf(
                ReporterType.SENTRY,
                ReporterType.CRASHLYTICS,
                ReporterType.DATADOG
            )

        constructor(cause: Throwable) : this(cause.message, cause)
    }
}
