/*
 * Minor non-fatal report with a fixed message that wraps the cause of a failed state restore.
 */
package de.ixviren.mobile.app.navigation

import app.nonfatal.NonFatalReport

internal data class StateRestorationError(
    override val cause: Throwable?,
) : NonFatalReport.MinorReport(
    "Failed restoring HomeActivity state",
    cause,
)
