/*
 * Compose effects that set, watch and restore an activity's requested orientation, each returning
 * early when no activity is in the composition. A requested orientation is applied on change, and
 * the activity's original request is put back when the reset effect leaves composition. A sensor
 * listener compares the physical tilt with the current request and fires a one-second debounced
 * callback once they agree. The unlock effect reads a StateProvider's flow and, when a fixed
 * portrait or landscape request matches the device, asks for an unspecified orientation instead.
 */
package app.orientation

import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
import android.provider.Settings
import android.view.OrientationEventListener
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import de.ixviren.mobile.ui.widget.StateProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import orientation.RequestedOrientation
import orientation.ScreenOrientation
import orientation.screenOrientation
import kotlin.time.Duration.Companion.seconds

@Composable
fun OrientationRequesterEffect(
    requestedOrientation: RequestedOrientation? = null,
) {
    val activity = LocalActivity.current ?: return

    // With no explicit request, tablets get an unspecified orientation and other devices are held
    // in portrait.
    val orientationRequest = requestedOrientation ?: if (isTablet) {
        RequestedOrientation.UnspecifiedOrientation
    } else {
        RequestedOrientation.PortraitOrientation
    }

    // Keyed on the request value, so it is reapplied only when a different request arrives.
    LaunchedEffect(orientationRequest) {
        orientationRequest.applyOrientation(activity)
    }
}

@Composable
fun ScreenOrientationEffect(
    onOrientation: (ScreenOrientation) -> Unit,
) {
    // Lets the orientation-keyed effect call the newest callback without restarting when only the
    // lambda changes.
    val currentOnOrientation by rememberUpdatedState(onOrientation)
    val screenOrientation = screenOrientation
    // Trigger callback whenever orientation changes
    LaunchedEffect(screenOrientation) {
        currentOnOrientation(screenOrientation)
    }
}

@Composable
fun RequestedOrientationResetEffect() {
    val activity = LocalActivity.current ?: return
    // Captures the activity's request before this composition changes it, so disposal can put it
    // back.
    val baseRequestedOrientation = rememberSaveable(activity) {
        activity.requestedOrientation
    }

    DisposableEffect(Unit) {
        onDispose { activity.requestedOrientation = baseRequestedOrientation }
    }
}


/**
 * Monitors the device's physical orientation and invokes [onOrientationMatched] one second
 * after it matches the activity's currently requested orientation.
 *
 * The sensor listener is enabled only while:
 * - [gate] is true.
 * - The system "Auto-Rotate" setting is enabled.
 */
@Composable
fun ScreenDeviceOrientationMatchedEffect(
    gate: Boolean,
    onOrientationMatched: () -> Unit,
) {
    val activity = LocalActivity.current ?: return
    val screenOrientation = screenOrientation
    // Re-read whenever the screen orientation changes; a failed settings read counts as
    // auto-rotate being off.
    val autoRotationEnabled = remember(screenOrientation) {
        runCatching {
            Settings.System.getInt(
                activity.applicationContext.contentResolver,
                Settings.System.ACCELEROMETER_ROTATION,
            ) == 1
        }.getOrDefault(false)
    }
    val currentOnOrientationMatched by rememberUpdatedState(onOrientationMatched)
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the activity, so one listener is built per activity.
    val debouncedEventListener = remember(activity) {
        object : OrientationEventListener(activity) {
            private var pendingMatch: Job? = null

            override fun onOrientationChanged(orientation: Int) {
                // Example: a portrait request and a reading of 10 degrees fall in 0..44 and match;
                // a landscape request at 90 matches only if auto-rotate is on.
                val matched = when (activity.requestedOrientation) {
                    SCREEN_ORIENTATION_PORTRAIT,
                    SCREEN_ORIENTATION_SENSOR_PORTRAIT,
                        -> portraitRanges.any { orientation in it }

                    SCREEN_ORIENTATION_LANDSCAPE,
                    SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                        -> autoRotationEnabled && landscapeRanges.any { orientation in it }

                    else -> false
                }

                if (matched) {
                    // A match schedules one call a second later; a later mismatch cancels it.
                    if (pendingMatch?.isActive != true) {
                        pendingMatch = coroutineScope.launch {
                            delay(1.seconds)
                            currentOnOrientationMatched()
                        }
                    }
                } else {
                    pendingMatch?.cancel()
                }
            }
        }
    }

    // The sensor stays off unless the caller's gate and auto-rotate are both true.
    val shouldListen = gate && autoRotationEnabled
    LaunchedEffect(shouldListen) {
        if (shouldListen) debouncedEventListener.enable() else debouncedEventListener.disable()
    }

    // Turns the sensor off when the effect leaves composition, whatever state the gate was in.
    DisposableEffect(Unit) {
        onDispose { debouncedEventListener.disable() }
    }
}

@Composable
fun OrientationUnlockEffect(
    scaffoldState: StateProvider,
) {
    // True only for a fixed landscape or portrait request; the initial false keeps the listener
    // off until the first state arrives.
    val shouldUnlockOrientation by scaffoldState.state
        .map { state ->
            state.orientationRequest == RequestedOrientation.LandscapeOrientation ||
                    state.orientationRequest == RequestedOrientation.PortraitOrientation
        }
        .collectAsStateWithLifecycle(false)

    ScreenDeviceOrientationMatchedEffect(gate = shouldUnlockOrientation) {
        scaffoldState.unlockOrientation()
    }
}

/**
 * Only an AppBarOverlayController can take the request; any other provider is left unchanged.
 */
private fun StateProvider.unlockOrientation() {
    (this as? AppBarOverlayController)?.requestOrientation(RequestedOrientation.UnspecifiedOrientation)
}

/**
 * Degrees from OrientationEventListener; a reading of ORIENTATION_UNKNOWN (-1) lies in no range
 * and never matches.
 */
private val landscapeRanges = setOf(45..134, 225..314)
/**
 * Portrait includes the upside-down band 135..224, so either upright or inverted holding matches a
 * portrait request.
 */
private val portraitRanges = setOf(315..359, 0..44, 135..224)
