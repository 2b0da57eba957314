/*
 * Holds the composable content for the jump controls. Two lambdas draw the backward and forward
 * skip overlays, each a full-width column on the skip background colour with an icon above a
 * fifteen-second label. Four preview lambdas render JumpControls with different JumpControlsState
 * flag combinations. The overlay lambdas need an AnimatedVisibilityScope receiver, as in
 * AnimatedVisibility content, although neither body uses it.
 */
package braritix

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import de.renmezo.oasisplayer.R
import controlbuttons.JumpControlsState

object JumpControlsComposables {
    /**
     * This is the backward overlay. The icon is tinted a fixed white, while the label uses the
     * theme's onSurface colour, so the label's contrast against skip_background depends on the
     * theme.
     */
    val JumpControlsBackground:
        @Composable
        (AnimatedVisibilityScope.() -> Unit) =
        @Composable
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.skip_background)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // This icon applies wrapContentSize before fillMaxHeight, whereas the forward icon
                // applies only fillMaxHeight.
                Icon(
                    painter = painterResource(id = R.drawable.ic_jump_back),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .wrapContentSize()
                        .fillMaxHeight()
                )
                // The label formats the fixed Long 15 into skip_seconds. The same literal appears
                // in the forward overlay, so both must change together to keep the labels
                // matching.
                Text(
                    text = stringResource(R.string.skip_seconds, 15L),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxHeight()
                )
            }
        }

    /**
     * This is the forward overlay, identical to the backward one except for the jump-forward
     * drawable and the icon's modifier.
     */
    val JumpControlsForeground:
        @Composable
        (AnimatedVisibilityScope.() -> Unit) =
        @Composable
        {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.skip_background)),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_jump_for),
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier.fillMaxHeight()
                )
                Text(
                    text = stringResource(R.string.skip_seconds, 15L),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxHeight()
                )
            }
        }

    /**
     * Preview with both directions enabled, leaving isVisible at its JumpControlsState default.
     */
    val previewLambda3: @Composable (() -> Unit) = @Composable {
        JumpControls(
            jumpControlsState = JumpControlsState(
                isBackwardVisible = true,
                isForwardVisible = true
            )
        )
    }

    /**
     * Preview setting only the backward flag and visibility, with isForwardVisible at its default.
     */
    val previewLambda4: @Composable (() -> Unit) = @Composable {
        JumpControls(
            jumpControlsState = JumpControlsState(
                isBackwardVisible = true,
                isVisible = true,
            )
        )
    }

    /**
     * Preview with both directions and visibility all set to true.
     */
    val previewLambda5: @Composable (() -> Unit) = @Composable {
        JumpControls(
            jumpControlsState = JumpControlsState(
                isBackwardVisible = true,
                isForwardVisible = true,
                isVisible = true,
            )
        )
    }

    /**
     * Preview with the backward direction explicitly off and both forward and visibility on.
     */
    val previewLambda6: @Composable (() -> Unit) = @Composable {
        JumpControls(
            jumpControlsState = JumpControlsState(
                isBackwardVisible = false,
                isForwardVisible = true,
                isVisible = true,
            )
        )
    }
}
