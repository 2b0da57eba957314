/*
 * Shows a bottom sheet for picking a media track: a header row with the title and a close button,
 * a row of tabs, and a scrolling list of the selected tab's items. The selected tab is looked up
 * in tabsRow.items by tabsRow.selectedIndex, and the list appears only when that tab has at least
 * one item. A swipe-away and the close button both call onDismissed. While more items lie below
 * the visible part of the list, a gradient overlay fades out its bottom edge. Each item draws
 * itself, bold and tinted when selected, and carries an automation tag that matches its selection
 * state.
 */
package playback4

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.tagged as automationTag
import de.ixviren.mobile.ui.widget.BottomSheetContent
import de.ixviren.mobile.ui.widget.MobileTab
import de.ixviren.mobile.ui.widget.MobileTabsRow
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileSpacings
import app.theme.MobileTypography
import player.mobile.CloseButton

data class MediaTrackBottomSheet(
    val title: UiText,
    val tabsRow: MobileTabsRow<MediaTrackTab>,
    private val onDismissed: () -> Unit,
) : BottomSheetContent {

    // A sheet swiped away is dismissed as its close button dismisses it.
    override val onDismiss: () -> Unit get() = onDismissed

    companion object {
        /**
         * Height of the fade Spacer drawn over the bottom of the list, not the height of the list
         * itself.
         */
        private val ListHeight = 100.dp
    }

    /**
     * Tab data read by MobileTabsRow; its items are listed only while this tab sits at
     * tabsRow.selectedIndex.
     */
    data class MediaTrackTab(
        val items: List<TabContentItem>,
        override val title: UiText,
        val onTabSelected: (String) -> Unit,
        override val isSelected: Boolean,
    ) : MobileTab {
        override val onTabClick: (String) -> Unit get() = onTabSelected
    }

    @Composable
    override fun Content(modifier: Modifier) {
        // animateContentSize animates the height change when a tab with a different number of
        // items is selected or when the list disappears.
        Column(
            modifier = modifier.animateContentSize(),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = MobileSpacings.medium)
                    .padding(horizontal = MobileSpacings.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = title.text(),
                    style = MobileTypography.headline.bold,
                )
                CloseButton(onClick = onDismissed)
            }
            tabsRow.Content(Modifier.fillMaxWidth())
            // getOrNull turns an out-of-range selectedIndex into null, so nothing is drawn below
            // the tabs instead of throwing.
            val selectedTab = tabsRow.items.getOrNull(tabsRow.selectedIndex)
            if (selectedTab?.items?.isNotEmpty() == true) {
                // The state is not keyed on the tab, so the scroll position carries over when
                // another non-empty tab is selected. It is only reset when the list leaves
                // composition.
                val listState = rememberLazyListState()
                // True when nothing is visible or the last item of the tab is on screen
                val isOnLastItem by remember(selectedTab.items) {
                    derivedStateOf {
                        val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                        if (lastVisibleItem != null) {
                            lastVisibleItem.index == selectedTab.items.lastIndex
                        } else {
                            true
                        }
                    }
                }
                Box(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // A gradient behind the list runs from a faint shadow at the top to almost
                    // transparent over the first 200 pixels.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(
                                    colors = listOf(
                                        ColorPalette.shadow.copy(alpha = 0.1f),
                                        ColorPalette.shadow.copy(alpha = 0.0000001f),
                                    ),
                                    startY = 0f,
                                    endY = 200f,
                                ),
                            ),
                        state = listState,
                    ) {
                        // Only the first item gets a small top offset, which separates the list
                        // from the tab row.
                        itemsIndexed(selectedTab.items) { index, item ->
                            val topOffset =
                                if (index == 0) {
                                    MobileSpacings.small
                                } else {
                                    0.dp
                                }
                            item.Content(
                                modifier = Modifier.padding(top = topOffset),
                            )
                        }
                    }
                    // Fades out the bottom of the list while it is not scrolled to its last item
                    if (!isOnLastItem && (listState.canScrollForward || listState.canScrollBackward)) {
                        // Drawn after the LazyColumn, so it lies on top of it, pinned to the
                        // bottom. The scroll check hides it when every item fits. Example: 10
                        // items with indices 0..6 visible give 6 ≠ 9 and canScrollForward true, so
                        // the fade is drawn.
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(ListHeight)
                                .background(
                                    Brush.verticalGradient(
                                        listOf(ColorPalette.surface, ColorPalette.background),
                                    ),
                                )
                                .align(Alignment.BottomCenter),
                        )
                    }
                }
            }
        }
    }

    /**
     * One selectable row in a tab's list; selection state and the click action come from the
     * caller.
     */
    data class TabContentItem(
        val title: String,
        val isSelected: Boolean,
        val onClick: () -> Unit,
    ) : ComposableContent {

        @Composable
        override fun Content(modifier: Modifier) {
            val textStyle = if (isSelected) {
                MobileTypography.body.bold
            } else {
                MobileTypography.body.regular
            }
            // Modifier order matters: the outer padding comes before clickable, so the margin does
            // not respond to taps. The background is painted inside the click area, and the inner
            // padding sits inside the background. The caller's modifier, such as the first item's
            // top offset, applies outermost.
            Text(
                text = title,
                style = textStyle,
                modifier = modifier
                    .padding(
                        horizontal = MobileSpacings.medium,
                        vertical = MobileSpacings.small,
                    )
                    .clickable { onClick() }
                    .background(
                        color = if (isSelected) ColorPalette.surfaceSelected else ColorPalette.surface,
                    )
                    .padding(MobileSpacings.small)
                    .automationTag(
                        if (isSelected) {
                            MediaTrackTestTag.CONTENT_ITEM_SELECTED
                        } else {
                            MediaTrackTestTag.CONTENT_ITEM_UNSELECTED
                        },
                    ),
            )
        }
    }
}
