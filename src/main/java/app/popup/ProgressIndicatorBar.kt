package app.popup

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * A round progress bar: [progress] (0..1) filled in [primaryColor] over a [secondaryColor] track;
 * without [progress] it turns without end.
 */
@Composable
fun ProgressIndicatorBar(
    modifier: Modifier = Modifier,
    strokeWidth: Dp,
    primaryColor: Color,
    secondaryColor: Color,
    progress: (() -> Float)? = null,
) {
    if (progress == null) {
        CircularProgressIndicator(modifier = modifier, color = primaryColor, strokeWidth = strokeWidth, trackColor = secondaryColor)
    } else {
        CircularProgressIndicator(progress = progress, modifier = modifier, color = primaryColor, strokeWidth = strokeWidth, trackColor = secondaryColor)
    }
}

object ProgressIndicatorBarDefaults {
    /** How a shown progress moves to a new value. */
    val progressAnimationSpec: AnimationSpec<Float> = tween(durationMillis = 300)
}
