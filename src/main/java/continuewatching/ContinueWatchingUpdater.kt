/*
 * Refreshes continue-watching storage from the remote source when a sync is pending. It waits,
 * fetches items, and saves up to twenty under the hashed current user id. Each failure path wraps
 * its reason in a ContinueWatchingException, reports it to the non-fatal sink, and returns it as a
 * failed Result.
 */
package continuewatching

import app.continuewatching.ConsentStore
import app.continuewatching.ContinueWatchingSource
import app.continuewatching.ContinueWatchingStorage
import app.continuewatching.DataClearer
import app.nonfatal.NonFatalReportSink
import app.session2.StringProvider
import app.session2.UserManager
import kotlinx.coroutines.delay

internal class ContinueWatchingUpdater(
    private val continueWatchingEngageWrapper: ContinueWatchingStorage,
    private val userSessionManager: UserManager,
    private val userIdProvider: StringProvider,
    private val continueWatchingDataSource: ContinueWatchingSource,
    private val continueWatchingConsentHolder: ConsentStore,
    private val accountIdHash: AccountIdHash,
    private val errorReporter: NonFatalReportSink,
) : DataClearer {
    override suspend fun clearData(): Result<Unit> {
        return when {
            continueWatchingEngageWrapper.isSyncPending() -> {
                // This suspends the caller for seven seconds, so a pending-sync call takes at
                // least that long before any fetch.
                delay(7000L)
                val remoteItems = continueWatchingDataSource.fetchItems()
                when {
                    remoteItems.isSuccess -> {
                        val items = remoteItems.value
                        // An empty remote list saves nothing and leaves stored items untouched,
                        // yet still returns success.
                        if (items.isNotEmpty()) {
                            // Items go on the watch-next row only when the session is initialized
                            // and consent is held. Only the first 20 are kept, so 25 fetched items
                            // store 20.
                            continueWatchingEngageWrapper.saveItems(
                                accountId = accountIdHash.hash(userIdProvider.get()),
                                addOnWatchNextRow = userSessionManager.isInitialized() &&
                                    continueWatchingConsentHolder.hasConsent(),
                                resultsList = items.take(20),
                            )
                        }
                        Result.success(Unit)
                    }

                    else -> {
                        val cause = remoteItems.error
                        // A failure that carries an error wraps that error's cause. One without an
                        // error is reported as the service being unavailable.
                        if (cause != null) {
                            val reason =
                                ContinueWatchingException("Error loading data for continue watching", cause.cause)
                            errorReporter.report(reason)
                            Result.failure(reason)
                        } else {
                            val reason = ContinueWatchingException("Play Service unavailable")
                            errorReporter.report(reason)
                            Result.failure(reason)
                        }
                    }
                }
            }

            else -> {
                // This branch is reached when no sync is pending: nothing is fetched and nothing
                // is saved.
                val reason = ContinueWatchingException("Play Service unavailable")
                errorReporter.report(reason)
                Result.failure(reason)
            }
        }
    }
}
