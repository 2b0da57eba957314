/*
 * Reports metadata player errors through the non-fatal sink and skips any error the exception
 * mapper returns null for. Non-interrupting errors are ignored.
 */
package player.errors

import app.model.MetadataPlayerError
import app.nonfatal.NonFatalReportSink
import player.error.NonInterruptingPlayerError

internal class NonFatalErrorTracker(
    private val nonFatalReporter: NonFatalReportSink,
    private val errorMapper: ErrorExceptionMapper,
) : PlayerErrorTracker {
    override fun trackError(playerError: NonInterruptingPlayerError) = Unit

    override fun trackPlayerError(playerError: MetadataPlayerError) {
        errorMapper.mapToNonFatal(playerError)?.let(nonFatalReporter::report)
    }
}
