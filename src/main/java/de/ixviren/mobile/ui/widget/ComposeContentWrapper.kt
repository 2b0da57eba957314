package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.ComposableContent

/**
 * Wraps [composeContent] in a [Box] so it can be shown as a [ComposableItem].
 */
public class ComposeContentWrapper(
  private val composeContent: ComposableContent
) : ComposableItem, ComposeContentBase {
  @Composable
  override fun Content(modifier: Modifier) {
    // The caller's modifier goes to the wrapped content, not to this Box, so sizing and padding
    // act on the content itself.
    Box(contentAlignment = Alignment.TopStart) {
      composeContent.Content(modifier)
    }
  }
}
