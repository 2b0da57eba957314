/*
 * Compose wrapper that embeds a PinSettingsView through AndroidView and shows it as a dismissible
 * overlay, passing on the optional dismiss callback.
 */
package app.player

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView
import de.ixviren.mobile.fsk.OverlayType
import de.ixviren.mobile.fsk.PinSettingsView

@Composable
fun PinSetupView(onDismiss: (() -> Unit)? = null) {
    AndroidView(
        factory = { context ->
            createPinSettingsView(onDismiss, context)
        },
    )
}

/**
 * A null onDismiss is passed straight through as the overlay's dismiss action.
 */
private fun createPinSettingsView(onDismiss: (() -> Unit)?, context: Context) =
    PinSettingsView(context).apply {
        showOverlay(
            overlayType = OverlayType.DISMISSIBLE,

            onDismissAction = onDismiss,
        )
    }
