/*
 * Holds two fixed Compose spacing values, in dp, as a singleton.
 */
package app.devicemanagement

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object DeviceManagementDimens {
  val largeSpacing: Dp = 236.dp
  val smallSpacing: Dp = 14.dp
}
