/*
 * On each start of the observed lifecycle, refreshes the auth token and then flushes the legacy
 * tracker on the IO dispatcher; on each stop, it resets the tracker.
 */
package tracking.nielsen

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.coroutines.DispatcherProvider
import app.tracking10.LegacyTracker
import auth.AuthRepository
import kotlinx.coroutines.launch

internal class AppLifecycleObserver(
    private val tracker: LegacyTracker,
    private val authManager: AuthRepository,
    private val dispatchers: DispatcherProvider
) : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        // Tied to the owner's lifecycleScope, so the work is cancelled when the owner is
        // destroyed.
        owner.lifecycleScope.launch(dispatchers.ioDispatcher()) {
            authManager.fetchRefreshToken()
            tracker.flush()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        tracker.reset()
    }
}
