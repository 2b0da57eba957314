package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * Calls the callback once when the composable that runs this effect is first displayed.
 */
@Composable
fun (() -> Unit).AsDisplayedEffect() {
    LaunchedEffect(Unit) { this@AsDisplayedEffect() }
}
