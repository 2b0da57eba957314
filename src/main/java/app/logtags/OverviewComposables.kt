/*
 * Wraps the header renderer as a lambda usable as a lazy list item's content.
 */
package app.logtags

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

val headerLambda: @Composable LazyItemScope.() -> Unit = { HeaderComposable.renderHeader(this) }
