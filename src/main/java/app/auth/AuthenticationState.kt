package app.auth

import androidx.activity.compose.rememberLauncherForActivityResult as rememberLauncher
import android.content.Intent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import app.orientation.DisplayedEffect
import app.theme.ColorPalette
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.authentication.R
import de.ixviren.mobile.ui.compose.alphaMask
import de.ixviren.mobile.ui.widget.ConfirmationDialog
import de.ixviren.mobile.ui.widget.LoadingLayout
import de.ixviren.mobile.ui.widget.MediaSource
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import de.ixviren.mobile.ui.widget.MobileImage
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.activity.result.ActivityResult
import androidx.compose.ui.Alignment

/**
 * Contains state which indicates which authentication flow is currently active.
 */
sealed interface AuthenticationState : ComposableContent {

    /**
     * Shows a loading indicator.
     */
    data object Loading : AuthenticationState {
        @Composable
        override fun Content(modifier: Modifier) = LoadingLayout(modifier)
    }

    /**
     * Represents an errored state.
     *
     * @property layout [MobileErrorLayout]
     */
    data class Error(val layout: MobileErrorLayout) : AuthenticationState, ComposableContent by layout

    /**
     * An auth activity has been provided and will be launched.
     * The result of which will be propagated through the [onResult] callback.
     *
     * @property intent [Intent] which will be launched.
     * @property onDisplayed Callback which is invoked before launching the [intent].
     * @property onResult Callback receiving the [ActivityResult] of the [intent].
     */
    data class IntentReady(
        val intent: Intent,
        val onDisplayed: () -> Unit,
        val onResult: (ActivityResult) -> Unit
    ) : AuthenticationState {

        @Composable
        override fun Content(modifier: Modifier) {
            // Registered during composition so that the launcher exists by the time the effect
            // calls launch; every result goes to onResult.
            val launcher = rememberLauncher(StartActivityContract(), onResult)

            fun launchIntent() {
                // Runs before the launch, so whatever it changes is in place before onResult can
                // be called with the activity result.
                onDisplayed()
                launcher.launch(intent)
            }

            // Keeps a loading indicator on screen while the auth activity starts and after it
            // returns.
            LoadingLayout(modifier = Modifier.fillMaxSize())
            // Launching from this effect rather than from the composable body keeps the launch out
            // of composition, so recomposing alone does not start the intent again.
            DisplayedEffect { launchIntent() }
        }
    }

    /**
     * Represents a user-action required state.
     *
     * @property background [MediaSource]
     * @property dialog [ConfirmationDialog]
     */
    data class ConfirmationRequired(
        val background: MediaSource?,
        val dialog: ConfirmationDialog
    ) : AuthenticationState {

        @Composable
        override fun Content(modifier: Modifier) {
            // With no background only the dialog is shown.
            background?.let {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    MobileImage(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth()
                            .alphaMask {
                                // Masks the image with a vertical gradient starting at half its height.
                                val colors = listOf(
                                    ColorPalette.gradientStart,
                                    ColorPalette.gradientEnd,
                                )
                                // DstIn keeps the image only as far as the gradient is opaque. The
                                // gradient starts at half the height, so for an 800 px tall image
                                // rows 0 to 400 take the alpha of gradientStart and rows 400 to
                                // 800 blend towards gradientEnd.
                                drawRect(
                                    brush = Brush.verticalGradient(
                                        colors = colors,
                                        startY = size.height / 2
                                    ),
                                    blendMode = BlendMode.DstIn
                                )
                            },
                        contentScale = ContentScale.Crop,
                        model = it,
                        contentDescription = "Background image",
                        alpha = 0.3f,
                        fallback = R.drawable.bg_placeholder
                    )
                }
            }
            dialog.Content(modifier)
        }
    }

    /**
     * A second device login flow has been provided.
     *
     * @property overlay Overlay which provides the content of the flow.
     */
    data class SecondDeviceLogin(
        val overlay: SecondDeviceLoginOverlay
    ) : AuthenticationState, ComposableContent by overlay

    /**
     * A regwall auth flow has been provided.
     *
     * @property overlay Overlay which provides the content of the flow.
     */
    data class RegWall(
        val overlay: RegWallOverlay
    ) : AuthenticationState, ComposableContent by overlay
}
