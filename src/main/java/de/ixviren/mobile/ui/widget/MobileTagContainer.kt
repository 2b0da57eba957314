package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun MobileTagContainer(
    modifier: Modifier = Modifier,
    content: @Composable BoxScope.() -> Unit,
) {
    // The height is fixed to WidgetDefaults.tagHeight. The wrapContent modifiers let the box stay at
    // its own size and centred when the parent imposes a larger minimum.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .wrapContentWidth()
            .height(WidgetDefaults.tagHeight),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}
