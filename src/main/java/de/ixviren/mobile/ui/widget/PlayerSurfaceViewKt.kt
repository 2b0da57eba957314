/*
 * Hosts a screen-on SurfaceView in Compose, passing it to the caller each time the lifecycle
 * starts and running onDispose on stop or disposal.
 */
package de.ixviren.mobile.ui.widget

import android.os.Build
import android.view.SurfaceView
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LifecycleStartEffect
import app.orientation.isLandscape
import app.orientation.isTablet

@Composable
public fun PlayerSurfaceView(
    modifier: Modifier = Modifier,
    onSurfaceViewCreated: (SurfaceView) -> Unit,
    onDispose: () -> Unit = {},
) {
    val isTabletLandscape = isTablet && isLandscape
    val context = LocalContext.current
    // Keyed on context, so the same view survives recomposition and a new one is built only when
    // the context changes.
    val surfaceView = remember(context) {
        SurfaceView(context).apply {
            setKeepScreenOn(true)
        }
    }
    // With the Unit key the effect restarts only on lifecycle start and stop, so
    // onSurfaceViewCreated may run several times for the same view.
    LifecycleStartEffect(Unit) {
        onSurfaceViewCreated(surfaceView)
        onStopOrDispose { onDispose() }
    }
    AndroidView(
        factory = { _ ->
            // Below Android 12 on a tablet in landscape the surface is hosted inside a FrameLayout
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && isTabletLandscape) {
                FrameLayout(context).apply {
                    addView(surfaceView)
                }
            } else {
                surfaceView
            }
        },
        modifier = modifier,
        onReset = {},
        onRelease = {},
    )
}
