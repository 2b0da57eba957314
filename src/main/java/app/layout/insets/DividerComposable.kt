package app.layout.insets

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A thin horizontal line: what the sticky teaser leaves in its place while it shows nothing. */
@Composable
fun DividerComposable(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier = modifier)
}
