/*
 * Reports whether system animator scaling is nonzero, reading the global setting once per call
 * site and remembering the answer.
 */
package app.orientation

import android.provider.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

@Composable
fun isDeviceAnimationEnabled() = LocalContext.current.let { context ->
    remember {
        // A failure while reading the setting counts as animations enabled, and a missing setting
        // falls back to scale 1, which also means enabled.
        runCatching {
            Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f,
            ) != 0f
        }.getOrDefault(true)
    }
}
