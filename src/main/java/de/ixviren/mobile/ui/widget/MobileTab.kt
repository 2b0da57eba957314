/*
 * Defines a tab whose default Content draws a centered, clickable title. Implementers supply only
 * the selection state, the title and the click handler. Selection drives the tag, an animated text
 * color and the text style. A click passes the resolved title string to onTabClick.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.tagged
import app.theme.ColorPalette
import text.UiText

interface MobileTab : ComposableContent {
    val isSelected: Boolean
    val title: UiText
    /**
     * Receives the displayed title text, not an index, so tabs with equal titles look the same to
     * the handler.
     */
    val onTabClick: (String) -> Unit

    @Composable
    override fun Content(modifier: Modifier) {
        val tabSelection = if (isSelected) TabSelection.SELECTED_TAB else TabSelection.UNSELECTED_TAB
        val titleText = title.text()
        // Keyed on the tab instance and the resolved text, so a new click lambda is created only
        // when either one changes.
        val onClick = remember(this, titleText) {
            { onTabClick.invoke(titleText) }
        }
        Box(
            modifier = modifier.tagged(tabSelection).clickable(onClick = onClick),
            contentAlignment = Alignment.Center,
        ) {
            // Fades between the two palette colors over 300 ms whenever isSelected changes.
            val targetTabColor by animateColorAsState(
                targetValue = if (isSelected) {
                    ColorPalette.highlight
                } else {
                    ColorPalette.muted
                },
                animationSpec = tween(durationMillis = 300),
                label = "Color Animation",
            )
            val tabTitleTextGroup = MobileTabRowSpecs.tabTitleTextGroup
            Text(
                text = titleText,
                color = targetTabColor,
                textAlign = TextAlign.Center,
                style = if (isSelected) {
                    tabTitleTextGroup.bold
                } else {
                    tabTitleTextGroup.book
                },
            )
        }
    }
}
