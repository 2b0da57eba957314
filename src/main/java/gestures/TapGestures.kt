package gestures

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** Single and double taps on this element (a double tap does not also report a single tap). */
fun Modifier.tapGestures(onDoubleTap: () -> Unit, onTap: () -> Unit): Modifier =
    pointerInput(Unit) {
        detectTapGestures(onDoubleTap = { onDoubleTap() }, onTap = { onTap() })
    }

/** A click without ripple or other indication. */
fun Modifier.noIndicationClickable(onClick: () -> Unit): Modifier =
    clickable(interactionSource = null, indication = null, onClick = onClick)
