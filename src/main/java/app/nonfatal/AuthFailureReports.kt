/*
 * Defines the non-fatal reports sent when a token refresh or a logout fails. All of them are
 * important reports that expose the attributes map handed in as their metadata. The refresh
 * reports take the caller's message, while the logout report builds its own.
 */
package app.nonfatal

/** Reports of failed token refreshes and logouts; each carries its request's attributes as metadata. */
class RefreshFailureReport(
    logMessage: String,
    cause: Throwable?,
    private val attributes: Map<String, String>,
) : NonFatalReport.ImportantReport(logMessage, cause) {
    override val metadata: Map<String, String> get() = attributes
}

/**
 * The forced and soft logout reports add requestId as a property. The id appears in the log
 * message only if the caller puts it there.
 */
class RefreshForcedLogoutReport(
    logMessage: String,
    val requestId: String,
    cause: Throwable?,
    private val attributes: Map<String, String>,
) : NonFatalReport.ImportantReport(logMessage, cause) {
    override val metadata: Map<String, String> get() = attributes
}

class RefreshSoftLogoutReport(
    logMessage: String,
    val requestId: String,
    cause: Throwable?,
    private val attributes: Map<String, String>,
) : NonFatalReport.ImportantReport(logMessage, cause) {
    override val metadata: Map<String, String> get() = attributes
}

/**
 * The message is built from the constructor arguments: type "soft" and request "r1" give "Logout
 * (soft) failed for r1".
 */
class LogoutFailureReport(
    val requestId: String,
    val logoutType: String,
    cause: Throwable?,
    private val attributes: Map<String, String>,
) : NonFatalReport.ImportantReport("Logout ($logoutType) failed for $requestId", cause) {
    override val metadata: Map<String, String> get() = attributes
}
