/*
 * Holds five composable lambdas that draw nothing. Each is a val on an object, so every read
 * returns the same shared instance.
 */
package accountdeletion.ui

import androidx.compose.runtime.Composable

// Empty composable lambdas of the account deletion screen.
object AccountDeletionScreenUiSingletons {
  val lambda17: @Composable () -> Unit = @Composable {
  }

  val lambda18: @Composable () -> Unit = @Composable {
  }

  val lambda19: @Composable () -> Unit = @Composable {
  }

  val lambda15: @Composable () -> Unit = @Composable {
  }

  val lambda16: @Composable () -> Unit = @Composable {
  }
}
