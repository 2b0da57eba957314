package epg.layout

import app.coroutines.CoroutineLauncher
import de.ixviren.mobile.ui.widget.DismissSource

/**
 * The configuration for the epg layout.
 *
 * @property coroutinesLauncher The coroutine launcher. Used for calls to launch suspend functions.
 * @property dismissStyle The layout specific dismiss style.
 * @property onAction The callback for user action to be processed.
 */
data class EpgLayoutConfig(
    val coroutinesLauncher: CoroutineLauncher,
    val dismissStyle: DismissSource,
    val onAction: (EpgLayoutAction) -> Unit,
)
