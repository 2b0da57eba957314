/*
 * Clears the stored continue-watching items for one account, keyed by its hashed id. When no sync
 * is pending, or the id is null, it reports a ContinueWatchingException to the non-fatal sink and
 * returns that exception as a failed Result.
 */
package continuewatching

import app.continuewatching.AccountUnlinker
import app.continuewatching.ContinueWatchingStorage
import app.nonfatal.NonFatalReportSink

internal class AccountIdRegistrar(
    private val continueWatchingEngageWrapper: ContinueWatchingStorage,
    private val accountIdHash: AccountIdHash,
    private val errorReporter: NonFatalReportSink,
) : AccountUnlinker {
    override suspend fun unlinkAccount(accountId: String?): Result<Unit> {
        return when {
            // The pending-sync check runs first, so a null id with no pending sync gives the "Play
            // Service unavailable" failure, not the null-id one.
            continueWatchingEngageWrapper.isSyncPending() -> {
                if (accountId == null) {
                    val reason = ContinueWatchingException("AccountId is null")
                    errorReporter.report(reason)
                    Result.failure(reason)
                } else {
                    // Items are cleared under the hashed id, the same form ContinueWatchingUpdater
                    // passes as accountId when it saves.
                    val hashedAccountId = accountIdHash.hash(accountId)
                    continueWatchingEngageWrapper.clearItems(hashedAccountId)
                    Result.success(Unit)
                }
            }

            else -> {
                val reason = ContinueWatchingException("Play Service unavailable")
                errorReporter.report(reason)
                Result.failure(reason)
            }
        }
    }
}
