/*
 * Runs app startup in a fixed order: it routes auth events to the event tracker, runs the
 * build-type initializer and third-party library setup, verifies startup, then starts Adjust and
 * Braze event subscriptions and attaches the connectivity and lifecycle observers to the
 * process-wide lifecycle.
 */
package app.startup

import androidx.lifecycle.ProcessLifecycleOwner
import app.braze.inappreview.JoynBrazeManager as BrazeManager
import app.tracking.events.ActionHappenedEvent
import app.tracking.events.EventTracker
import app.tracking10.AdjustInitializer
import auth.AuthEventNotifier
import uihelpers.LifecycleConnectivityObserver
import de.ixviren.mobile.app.startup.StartupCheck
import tracking.nielsen.AppLifecycleObserver

internal class AppStartupInitializer(
    private val buildTypeSpecificInitializer: Initializer,
    private val joynBrazeManager: BrazeManager,
    private val adjustInitializer: AdjustInitializer,
    private val connectivityLifecycleManager: LifecycleConnectivityObserver,
    private val processLifecycleTracker: AppLifecycleObserver,
    private val libraryInitializer: ThirdPartyInitializer,
    private val appStartupCheck: StartupCheck,
    private val authTracker: AuthEventNotifier,
    private val eventCollector: EventTracker,
) {
    fun initialize() {
        // Set before any other step, so the listener is already in place while the later
        // initializers run.
        authTracker.setListener { event ->
            eventCollector.track(ActionHappenedEvent(event.name, event.properties))
        }

        buildTypeSpecificInitializer.initialize()
        libraryInitializer.initialize()
        // Checked only after both initializers have run.
        appStartupCheck.verifyInitialized()

        adjustInitializer.start()
        joynBrazeManager.subscribeToEvents()

        val processLifecycleOwner = ProcessLifecycleOwner.get().lifecycle

        processLifecycleOwner.addObserver(connectivityLifecycleManager)
        processLifecycleOwner.addObserver(processLifecycleTracker)
    }
}
