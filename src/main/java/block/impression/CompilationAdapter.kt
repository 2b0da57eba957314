/*
 * Defines an important non-fatal report type carrying only a message.
 */
package block.impression

import app.nonfatal.NonFatalReport

internal class CompilationAdapter(override val message: String) : NonFatalReport.ImportantReport(message)
