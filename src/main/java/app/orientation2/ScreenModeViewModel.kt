/*
 * Keeps the player's window mode, default or fullscreen, as a state stream and, on phones, rotates
 * the screen to match while managing a temporary orientation lock. start scans incoming
 * ScreenActions through reduce into stateSubject, and asObservable exposes that subject without
 * consecutive equal states. Toggling fullscreen on a phone also sets the controller's orientation
 * and records lockedOrientation and pendingUnlock. The sensor listener stores the latest
 * orientation and forwards it to orientationCallback, which lockOrientation installs so that the
 * given unlock function runs once the lock conditions in handleUnlock are met.
 */
package app.orientation2

import android.content.res.Configuration
import app.rx.SubjectTransformer
import device2.DeviceType
import io.reactivex.Observable
import nq0.a_2
import orientation.OrientationController
import orientation.RequestedOrientation
import orientation.ScreenOrientation

class ScreenModeViewModel internal constructor(
    private val orientationSensor: OrientationSensor,
    deviceType: DeviceType
) : SubjectTransformer<ScreenAction, WindowState>() {

    /**
     * Only PHONE and TABLET are accepted; any other DeviceType makes construction throw.
     */
    private val isPhone: Boolean = when (deviceType) {
        DeviceType.PHONE -> true
        DeviceType.TABLET -> false
        else -> throw IllegalStateException("Unsupported deviceType $deviceType")
    }

    private val stateSubject: a_2<WindowState> = a_2.create()
    /**
     * Latest Configuration orientation from the sensor; null until the first report.
     */
    private var lastOrientation: Int? = null
    private var orientationCallback: ((orientation: Int) -> Unit)? = null
    private var lockedOrientation: RequestedOrientation? = null
    // True while the device has not yet reached the locked orientation
    private var pendingUnlock = false

    init {
        orientationSensor.setListener(object : OrientationListener {
            override fun onOrientationChanged(orientation: Int) {
                lastOrientation = orientation
                orientationCallback?.invoke(orientation)
            }
        })
    }

    private fun reduce(currentState: WindowState, action: ScreenAction): WindowState {
        return when (action) {
            is ScreenAction.TogglePlayerFullscreen -> reduceToggle(currentState, action.orientation)
            // On tablets the screen-created actions leave the state unchanged; on phones,
            // landscape means fullscreen and portrait means default.
            ScreenAction.ScreenCreatedInLandscape -> if (isPhone)
                currentState.withScreenMode(WindowState.ScreenMode.FullScreenMode)
            else
                currentState
            ScreenAction.ScreenCreatedInPortrait -> if (isPhone)
                currentState.withScreenMode(WindowState.ScreenMode.Default)
            else
                currentState
        }
    }

    private fun reduceToggle(
        currentState: WindowState,
        currentOrientation: OrientationController
    ): WindowState {
        val isPlayerFullscreen = currentState.getCurrentScreenMode() == WindowState.ScreenMode.FullScreenMode
        return if (isPlayerFullscreen) {
            // Leaving fullscreen on a phone in landscape forces portrait and locks it;
            // pendingUnlock is true unless the sensor last reported portrait, e.g. a
            // lastOrientation of LANDSCAPE gives true.
            if (isPhone && ScreenOrientation.LANDSCAPE == currentOrientation.getValue()) {
                currentOrientation.setValue(ScreenOrientation.PORTRAIT)
                lockedOrientation = RequestedOrientation.PortraitOrientation
                pendingUnlock = lastOrientation == null || lastOrientation != Configuration.ORIENTATION_PORTRAIT
            }
            currentState.withScreenMode(WindowState.ScreenMode.Default)
        } else {
            // Mirror of the branch above: entering fullscreen on a phone in portrait forces
            // landscape, and pendingUnlock is false only if the sensor last reported landscape.
            if (isPhone && ScreenOrientation.PORTRAIT == currentOrientation.getValue()) {
                currentOrientation.setValue(ScreenOrientation.LANDSCAPE)
                lockedOrientation = RequestedOrientation.LandscapeOrientation
                pendingUnlock = lastOrientation == null || lastOrientation != Configuration.ORIENTATION_LANDSCAPE
            }
            currentState.withScreenMode(WindowState.ScreenMode.FullScreenMode)
        }
    }

    private fun requestOrientationForState(currentOrientation: OrientationController) {
        val action = when (currentOrientation.getValue()) {
            ScreenOrientation.LANDSCAPE -> ScreenAction.ScreenCreatedInLandscape
            else -> ScreenAction.ScreenCreatedInPortrait
        }
        // The derived action goes through accept, like actions from outside, instead of changing
        // the state directly.
        accept(action)
    }


    override fun asObservable(): Observable<WindowState> {
        return stateSubject.distinctUntilChanged()
    }

    /**
     * On device orientation change - should unlock only once the device has reached the locked orientation
     */
    private fun setUnlockCallback(unlockOrientation: () -> Unit) {
        orientationCallback = { orientation: Int -> handleUnlock(unlockOrientation, orientation) }
    }

    private fun handleUnlock(unlockOrientation: () -> Unit, orientation: Int) {
        when {
            // With a pending lock, non-matching reports are ignored, and the first matching report
            // only clears lockedOrientation; the next report then takes the else branch and
            // unlocks. Example: locked to portrait, reports LANDSCAPE (ignored), PORTRAIT (lock
            // cleared), LANDSCAPE (unlock). Without pendingUnlock, the first report unlocks.
            pendingUnlock && (lockedOrientation != null) -> when {
                Configuration.ORIENTATION_PORTRAIT == orientation && lockedOrientation == RequestedOrientation.PortraitOrientation ||
                        Configuration.ORIENTATION_LANDSCAPE == orientation && lockedOrientation == RequestedOrientation.LandscapeOrientation -> {
                    // orientation reached, unlock on the next change
                    lockedOrientation = null
                }
                else -> {
                }
            }
            else -> {
                // unlocking immediately
                unlockOrientation()
                // Clearing the callback makes the unlock function run once; later sensor reports
                // only update lastOrientation.
                orientationCallback = null
                pendingUnlock = false
                lockedOrientation = null
            }
        }
    }

    fun clearCallback() {
        orientationCallback = null
    }

    fun getLockedOrientation(): RequestedOrientation? {
        return lockedOrientation
    }

    fun lockOrientation(currentOrientation: OrientationController, unlockOrientation: () -> Unit) {
        // With no lock set, the state is first synced to the controller's current orientation; an
        // existing lock skips this step.
        if (lockedOrientation == null) {
            requestOrientationForState(currentOrientation)
        }

        // Replaces any earlier callback, so only the latest unlock function can run.
        setUnlockCallback(unlockOrientation)
    }

    fun start(initialWindowMode: WindowState.ScreenMode) {
        // scan emits the seed WindowState first; each call subscribes another chain to
        // stateSubject.
        subject
            .scan(WindowState(initialWindowMode)) { state, action -> reduce(state, action) }
            .subscribe(stateSubject)
    }

    fun dispose() {
        orientationCallback = null
        // Once the sensor is stopped it reports no more orientations, so no unlock callback can
        // fire afterwards.
        orientationSensor.stop()
    }
}
