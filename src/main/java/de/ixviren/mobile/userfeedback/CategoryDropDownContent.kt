/*
 * Renders a scrollable list of feedback categories with one clickable row per category. A check
 * mark appears only beside the row equal to the current selection. A click hands that row's
 * category to the caller and does nothing else here. The public composable sets the list's size
 * and test tag. The private extension emits the rows into the LazyListScope it is given.
 */
package de.ixviren.mobile.userfeedback

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.testIdentifier
import app.userfeedback.inject.FeedbackCategory
import app.userfeedback.inject.FeedbackTestTag
import app.theme.ColorPalette
import app.theme.MobileTypography

@Composable
fun CategoryDropDownContent(
    categories: List<FeedbackCategory>,
    onCategorySelected: (FeedbackCategory) -> Unit,
    selected: FeedbackCategory,
) {
    // The 176.dp cap fits exactly four 44.dp rows (4 × 44 = 176). With five or more categories,
    // the list scrolls instead of growing.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 176.dp)
            .testIdentifier(FeedbackTestTag.FEED_BACK_DROP_DOWN_MENU_ITEMS_TEST_IDENTIFIER),
        content = {
            tabPadding(categories, onCategorySelected, selected)
        },
    )
}

private fun LazyListScope.tabPadding(
    list: List<FeedbackCategory>,
    onCategorySelected: (FeedbackCategory) -> Unit,
    selected: FeedbackCategory,
) {
    // An empty list emits no rows. Each key is the category's ordinal, so every category may
    // appear only once: duplicate keys are rejected by LazyColumn.
    items(
        count = list.size,
        key = { index: Int -> list[index].ordinal },
        contentType = { null },
    ) {
        // Each row remembers its own interaction source. Indication is null, so a click shows no
        // visual feedback.
        val item = list[it]
        val interactionSource =
            remember { MutableInteractionSource() }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onCategorySelected(item) },
                ),
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 32.dp box is always laid out, even when it is empty. Names therefore start
                // at the same x for selected and unselected rows.
                Box(
                    modifier = Modifier.size(32.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // The selection is found by equality with the selected argument, not by index.
                    if (item == selected) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_check_mark_24_dp),
                            contentDescription = null,
                            tint = ColorPalette.onSurface,
                        )
                    }
                }

                Text(
                    text = item.name,
                    modifier = Modifier.padding(start = 4.dp),
                    color = ColorPalette.onSurface,
                    style = MobileTypography.body.book,
                )
            }

            // A divider is drawn under every row except the last. For three categories, indices 0
            // and 1 get one and index 2 does not.
            if (it < list.lastIndex) {
                Divider(
                    modifier = Modifier.align(Alignment.BottomStart),
                    thickness = .5.dp,
                    color = ColorPalette.divider,
                )
            }
        }
    }
}
