/*
 * Holds dp sizes; smallSize sets every profile circle drawn here.
 */
package app.profile

import androidx.compose.ui.unit.dp

internal object ProfileSizes {
    val smallSize = 120.dp
    val largeSize = 512.dp
}
