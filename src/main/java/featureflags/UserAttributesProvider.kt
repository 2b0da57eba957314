/*
 * Turns session user state into UserAttributes, syncs each new set to the remote flag provider and
 * then publishes it. The init collector skips leading not-initialized states and repeated equal
 * sets. It applies each set with updateContext followed by refresh, and a newer set cancels an
 * older sync. Success and failure both store the set in attributesFlow, which attributes()
 * exposes; failures are also logged and reported.
 */
package featureflags

import logging.loggerDelegate
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.session2.UserManager
import app.session2.UserState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import userattributes.UserAttributes
import userattributes.UserAttributesSource
import featureflags.FeatureFlagProvider

class UserAttributesProvider(
    private val userSessionManager: UserManager,
    private val remoteFeatureFlags: FeatureFlagProvider,
    private val errorReporter: NonFatalReportSink,
    private val toRemoteFlagContextMapper: RemoteFlagContextMapper,
    scope: CoroutineScope
) : UserAttributesSource {
    private val logger by loggerDelegate()

    private val attributesFlow: MutableStateFlow<UserAttributes?> = MutableStateFlow(null)

    init {
        scope.launch {
            // dropWhile stops dropping at the first other state, so a later NotInitializedState is
            // mapped like any non-registered state, to anonymous.
            userSessionManager.stateFlow
                .dropWhile { it is UserState.NotInitializedState } //Ignore initial state
                .map { userState ->
                    userState.buildAttributes()
                }
                .distinctUntilChanged()
                .collectLatest { userAttributes ->
                    logger.activeSink()?.logWarning(null) {
                        "Collected new user attributes by observing to user session manager user state: $userAttributes"
                    }

                    // This scope binds to collectLatest, so newer attributes cancel a sync
                    // already running. Syncs do not overlap, and the newest one sets attributesFlow.
                    coroutineScope {
                        runCatching {
                            val remoteContext =
                                toRemoteFlagContextMapper
                                    .toRemoteContext(userAttributes)

                            remoteFeatureFlags.updateContext(remoteContext)
                            remoteFeatureFlags.refresh()
                                .onSuccess {
                                    // If a newer set cancelled this block, this throws instead of
                                    // publishing stale attributes; the outer runCatching catches
                                    // that and its own ensureActive rethrows it.
                                    ensureActive()
                                    logger.activeSink()?.logWarning(null) {
                                        "Successfully synced user attributes with LaunchDarkly: $userAttributes"
                                    }

                                    attributesFlow.value = userAttributes
                                }.onFailure { throwable ->
                                    ensureActive()
                                    handleSyncFailure(userAttributes, throwable)
                                }
                        }.onFailure { throwable ->
                            ensureActive()
                            // Catches exceptions from the mapper, updateContext or refresh itself;
                            // ensureActive first lets a cancellation pass instead of being
                            // reported as a sync failure.
                            handleSyncFailure(userAttributes, throwable)
                        }
                    }
                }
        }
    }

    /**
     * filterNotNull hides the initial null, so collectors get nothing until the first sync attempt
     * ends.
     */
    override fun attributes(): Flow<UserAttributes> = attributesFlow.filterNotNull().distinctUntilChanged()

    private fun UserState.buildAttributes(): UserAttributes {
        logger.activeSink()?.logWarning(null) {
            "VIP - Build new user attributes for user: $this"
        }

        // Every state other than RegisteredState yields isAnonymous true with isVip and hasPlus
        // false; a registered VIP without Plus gives isAnonymous false, isVip true, hasPlus false.
        val registeredState = this as? UserState.RegisteredState

        return UserAttributes(
            isVip = registeredState?.isVip == true,
            hasPlus = registeredState?.hasPlus == true,
            isAnonymous = registeredState == null
        )
    }

    private fun handleSyncFailure(
        userAttributes: UserAttributes,
        throwable: Throwable
    ) {
        logger.activeSink()?.logInfo(throwable) {
            "Failed to sync user attributes with LaunchDarkly"
        }

        errorReporter.report(
            report = SyncFailureException(throwable)
        )

        // Attributes are still published after a failure, so consumers are not left waiting on the
        // provider.
        attributesFlow.value = userAttributes
    }

    class SyncFailureException(cause: Throwable) : NonFatalReport.ImportantReport(
        message = "Failed to sync user attributes with remote feature flag provider",
        cause = cause
    )
}
