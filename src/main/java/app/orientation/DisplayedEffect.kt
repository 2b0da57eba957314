/*
 * Runs a callback each time a screen becomes visible for a key, without firing again after a
 * configuration change. DisplayedEffect keeps a saveable boolean flag per key and registers a
 * lifecycle start effect. On start, onLifecycleStart fires the callback only while the flag is
 * false, sets the flag, and returns ActivityAwareDisposable. That result clears the flag on stop
 * or disposal unless the activity is changing configuration.
 */
package app.orientation

import android.app.Activity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult

/**
 * Invokes [onDisplayed] when the lifecycle starts while the screen is not yet marked as displayed
 * for [key]. The mark is cleared on stop, except while the activity changes its configuration.
 */
@Composable
fun DisplayedEffect(key: Any?, onDisplayed: () -> Unit) {
    // Holding the latest lambda lets a recomposition pass a new callback without restarting the
    // lifecycle effect.
    val currentOnDisplayed = rememberUpdatedState(onDisplayed)
    // A new key gives a fresh false flag, so the callback fires again for that key.
    // rememberSaveable keeps the flag across activity recreation.
    val displayedState = rememberSaveable(key) { mutableStateOf(false) }
    val activity = LocalActivity.current
    LifecycleStartEffect(key) {
        onLifecycleStart(displayedState, currentOnDisplayed, activity, this)
    }
}

/**
 * [DisplayedEffect] with a constant key.
 */
@Composable
fun DisplayedEffect(onDisplayed: () -> Unit) = DisplayedEffect(Unit, onDisplayed)

private var MutableState<Boolean>.isDisplayed: Boolean
    get() = value
    set(value) { this.value = value }

private fun onLifecycleStart(
    displayedState: MutableState<Boolean>,
    onDisplayed: State<() -> Unit>,
    activity: Activity?,
    scope: LifecycleStartStopEffectScope,
) = with(scope) {
    if (!displayedState.isDisplayed) {
        displayedState.isDisplayed = true
        onDisplayed.value.invoke()
    }
    ActivityAwareDisposable(scope = this, activity, displayedState)
}

private class ActivityAwareDisposable(
    @Suppress("unused")
    private val scope: LifecycleStartStopEffectScope,
    private val activity: Activity?,
    private val state: MutableState<Boolean>,
) : LifecycleStopOrDisposeEffectResult {
    override fun runStopOrDisposeEffect() {
        // During rotation the flag stays true, so the start after recreation finds it set and
        // skips onDisplayed.
        if (activity?.isChangingConfigurations == true) return
        state.isDisplayed = false
    }
}
