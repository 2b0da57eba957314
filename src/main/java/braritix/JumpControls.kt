/*
 * Shows two invisible tap areas over the player, one at the left edge and one at the right, that
 * send jump-backward and jump-forward actions and fade a background in or out for each.
 * JumpControls builds four tap-area modifiers once with buildControlsModifier, via
 * controlsModifier, and then picks one for each side on every recomposition from the state's
 * per-side visibility flags. Taps reach the caller through the two callbacks, which take
 * JumpControlsAction values for jumps and ControlsAction.Toggle for double taps on a hidden side.
 */
package braritix

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.controls.ControlsAction
import controlbuttons.JumpControlsState
import app.modifiers.ControlsModifiers
import de.renmezo.oasisplayer.oasisui.vod.JumpControlsAction

@SuppressLint("VisibleForTests")
@Composable
public fun JumpControls(
    jumpControlsState: JumpControlsState,
    onVodAction: (JumpControlsAction) -> Unit = {},
    onControlsAction: (ControlsAction) -> Unit = {}
) {
    // When isVisible is false nothing here is composed, so the remembered modifiers leave
    // composition and are built again when it turns true.
    if (jumpControlsState.isVisible) {
        // Built once while this block stays in composition. Taps call the callbacks passed on the
        // latest composition through updated state. The list order must
        // match the destructuring below.
        val currentOnVodAction = rememberUpdatedState(onVodAction)
        val currentOnControlsAction = rememberUpdatedState(onControlsAction)
        // Each pair is (isControlVisible, action): true gives a single-tap area and false one that
        // also toggles on double tap; the first two carry JumpBackward(true) and the last two
        // JumpForward(true).
        val modifiers = remember {
            listOf(
                true to JumpControlsAction.JumpBackward(true),
                false to JumpControlsAction.JumpBackward(true),
                true to JumpControlsAction.JumpForward(true),
                false to JumpControlsAction.JumpForward(true),
            ).map { (isControlVisible, action) ->
                mutableStateOf(controlsModifier(Modifier, isControlVisible, action, { currentOnVodAction.value(it) }, { currentOnControlsAction.value(it) }))
            }
        }
        // Visible and hidden variants of the backward and forward tap areas
        val (jumpBackVisibleModifier, jumpBackHiddenModifier, jumpForwardVisibleModifier, jumpForwardHiddenModifier) =
            remember { modifiers }

        val composables = JumpControlsComposables
        Box(modifier = Modifier.fillMaxSize()) {
            // When the backward control shows, a tap only jumps; when it is hidden, a tap still
            // jumps and a double tap sends ControlsAction.Toggle.
            val jumpBackLambdaModifier = if (jumpControlsState.isBackwardVisible) {
                jumpBackVisibleModifier.value
            } else {
                jumpBackHiddenModifier.value
            }
            Row(
                modifier = jumpBackLambdaModifier
                    .align(Alignment.CenterStart)
                    .testTag("jumpBackward"),
                horizontalArrangement = Arrangement.Start
            ) {
                // Only the drawn content fades, and the Row with its tap area stays in the layout
                // whether or not the backward control is shown.
                AnimatedVisibility(
                    visible = jumpControlsState.isBackwardVisible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = composables.JumpControlsBackground
                )
            }
            // Same choice as for the backward side, driven by isForwardVisible.
            val jumpForwardLambdaModifier = if (jumpControlsState.isForwardVisible) {
                jumpForwardVisibleModifier.value
            } else {
                jumpForwardHiddenModifier.value
            }
            Row(
                modifier = jumpForwardLambdaModifier
                    .align(Alignment.CenterEnd)
                    .testTag("jumpForward"),
                horizontalArrangement = Arrangement.Start
            ) {
                AnimatedVisibility(
                    visible = jumpControlsState.isForwardVisible,
                    enter = fadeIn(),
                    exit = fadeOut(),
                    content = composables.JumpControlsForeground
                )
            }
        }
    }
}

/**
 * Internal wrapper that builds a tap area from a plain Modifier by delegating to the private
 * extension below.
 */
internal fun controlsModifier(
    modifier: Modifier,
    isControlVisible: Boolean,
    action: JumpControlsAction,
    onVodAction: (JumpControlsAction) -> Unit,
    onControlsAction: (ControlsAction) -> Unit
): Modifier {
    return modifier.buildControlsModifier(
        isControlVisible,
        action,
        onVodAction,
        onControlsAction
    )
}

private fun Modifier.buildControlsModifier(
    isControlVisible: Boolean,
    action: JumpControlsAction,
    onVodAction: (JumpControlsAction) -> Unit,
    controlsActionPublisher: (ControlsAction) -> Unit
): Modifier {
    // Both branches call onVodAction(action) on a single tap, and only the hidden-control branch
    // adds the double-tap toggle.
    val result = if (isControlVisible) {
        ControlsModifiers.clickable(this) { onVodAction(action) }
    } else {
        ControlsModifiers.clickableWithDoubleClick(this, onClick = { onVodAction(action) }, onDoubleClick = { controlsActionPublisher(ControlsAction.Toggle) })
    }
    // Sizing comes after the click handling, so each area spans the full height and a third of the
    // parent's width. For example, a 1080px-wide parent gives each side about 356px, which leaves
    // the middle third without a handler from this code.
    return result.fillMaxHeight()
        .fillMaxWidth(0.33f)
}
