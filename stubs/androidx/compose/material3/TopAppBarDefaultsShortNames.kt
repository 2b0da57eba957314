// Stand-in for the minified colour factory of Compose material3's TopAppBarDefaults (a), which can't be
// had under that name: it hands on to the real TopAppBarDefaults.topAppBarColors.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarDefaults.a(
    containerColor: Color,
    titleContentColor: Color,
    navigationIconContentColor: Color,
    actionIconContentColor: Color,
): TopAppBarColors = topAppBarColors(
    containerColor = containerColor,
    titleContentColor = titleContentColor,
    navigationIconContentColor = navigationIconContentColor,
    actionIconContentColor = actionIconContentColor,
)
