/*
 * Keeps the published continue-watching cluster in step with session and resume changes. start
 * publishes once, then collects the merged availability, session-state and resume-update flows on
 * a supervisor scope and republishes on each emission. Before republishing it compares the current
 * user id with the last one seen. On a change it notifies the delete listener with the previous
 * id.
 */
package continuewatching

import app.continuewatching.AccountListener
import app.continuewatching.Action
import app.continuewatching.ContinueWatchingStarter
import app.session2.StringProvider
import app.session2.UserManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import resume.ResumeManager

internal class ContinueWatchingSync(
    private val userSessionManager: UserManager,
    private val userIdProvider: StringProvider,
    private val resumeManager: ResumeManager,
    private val continueWatchingPublishCluster: Action,
    private val continueWatchingDeleteCluster: AccountListener,
    private val dispatcher: CoroutineDispatcher,
) : ContinueWatchingStarter {

    private val scope = CoroutineScope(dispatcher + SupervisorJob())
    /**
     * This value is captured at construction, so a user change before the first emission still
     * triggers onAccountChanged.
     */
    private var currentUserId = userIdProvider.get()

    override fun start() {
        continueWatchingPublishCluster()
        scope.launch {
            merge(
                userSessionManager.observeAvailability(),
                userSessionManager.stateFlow,
                resumeManager.observeUpdates(false)
            ).collect {
                val userId = userIdProvider.get()
                if (userId != currentUserId) {
                    // It passes the old id before overwriting it, so the departing account is the
                    // one acted on.
                    continueWatchingDeleteCluster.onAccountChanged(currentUserId)
                    currentUserId = userId
                }
                continueWatchingPublishCluster()
            }
        }
    }
}
