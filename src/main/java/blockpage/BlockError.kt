package blockpage

import app.error2.ErrorEvent
import app.nonfatal.NonFatalReport
import app.page.NavigationAction

/**
 * A block failed: [cause] goes to the non-fatal reporter, [errorEvent] (when there is one) is tracked.
 */
data class BlockError(
    val cause: NonFatalReport,
    val errorEvent: ErrorEvent?,
) : NavigationAction
