/*
 * Lets an error choose its reporters; by default every ReporterType, with an empty ErrorDetail.
 */
package app.nonfatal

@Deprecated("Use NonFatalReport")
interface ReportTarget {
    val reporters: Array<ReporterType>
        get() = ReporterType.entries.toTypedArray()

    val errorDetail: ErrorDetail
        get() = ErrorDetail(emptyMap())
}
