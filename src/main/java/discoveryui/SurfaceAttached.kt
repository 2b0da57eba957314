package discoveryui

import android.view.SurfaceView
import live.discovery.ui.ScreenEvent

/**
 * The live discovery player's surface view is ready: the player view pushes it, the live channel view
 * model attaches the player to it.
 */
data class SurfaceAttached(val surfaceView: SurfaceView) : ScreenEvent
