package common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

/**
 * A screen too narrow for the wide tablet layout of the registration wall, whose 600dp page keeps 344dp of the
 * neighbouring pages on each side.
 */
@Composable
fun isNarrowScreen(): Boolean = LocalConfiguration.current.screenWidthDp < 600 + 2 * 344
