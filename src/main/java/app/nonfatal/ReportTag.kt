/*
 * Optional string tag on a NonFatalReport, compared in its equals.
 */
package app.nonfatal

interface ReportTag {
    val value: String
}
