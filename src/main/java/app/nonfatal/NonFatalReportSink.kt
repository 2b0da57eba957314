/*
 * Single-method target that accepts a NonFatalReport; ErrorReportRegistry implements it.
 */
package app.nonfatal

interface NonFatalReportSink {
    fun report(report: NonFatalReport)
}
