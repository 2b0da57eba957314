/*
 * Wraps a page layout query failure as an important non-fatal report.
 */
package pagelayout

import app.nonfatal.NonFatalReport

internal class PageLayoutConfigQueryException(override val cause: Throwable?) :
    NonFatalReport.ImportantReport("Error while executing PageLayoutConfigQuery", cause)
