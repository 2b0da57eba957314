/*
 * Holds twelve composable lambdas that take no arguments and have empty bodies. They are vals on a
 * singleton object, so each read returns the same instance.
 */
package player.mobile

import androidx.compose.runtime.Composable

// Empty composable slots used by the user-too-young screen.
object MobileUserTooYoungLambdas {
  val lambda21: @Composable () -> Unit = {}

  val lambda22: @Composable () -> Unit = {}

  val lambda23: @Composable () -> Unit = {}

  val lambda24: @Composable () -> Unit = {}

  val lambda49: @Composable () -> Unit = {}

  val lambda50: @Composable () -> Unit = {}

  val lambda51: @Composable () -> Unit = {}

  val lambda52: @Composable () -> Unit = {}

  val lambda128: @Composable () -> Unit = {}

  val lambda129: @Composable () -> Unit = {}

  val lambda130: @Composable () -> Unit = {}

  /**
   * Like the others, calling this from a composable function emits no UI.
   */
  val lambda131: @Composable () -> Unit = {}

}
