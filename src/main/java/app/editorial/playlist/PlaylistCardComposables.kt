/*
 * Provides three composable lambdas that draw nothing, one each for box, row and column receiver
 * scopes, for card slots left empty.
 */
package app.editorial.playlist

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope

internal object PlaylistCardComposables {

  val emptyCardContent: @Composable BoxScope.() -> Unit = {}

  val emptyCardRowContent: @Composable RowScope.() -> Unit = {}

  val emptyCardBoxContent: @Composable ColumnScope.() -> Unit = {}
}
