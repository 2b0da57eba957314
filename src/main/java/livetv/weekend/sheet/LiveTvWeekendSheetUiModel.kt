/*
 * Renders a bottom sheet from immutable data and callbacks supplied by the caller, through the
 * BottomSheetContent contract. Content stacks three things: an action top bar, a padded block with
 * the headline and sub-headline, and a lazy list. The top bar wires its action button to onSubmit
 * and its close control to onDismiss, and savingEnabled decides whether the action button can be
 * pressed. Each list entry draws itself through its own Content call, so row layout lives in
 * PollItemUiModel and not here.
 */
package livetv.weekend.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.withTestTag
import de.ixviren.mobile.ui.widget.BottomSheetActionTopBarUiModel
import de.ixviren.mobile.ui.widget.BottomSheetContent
import text.UiText
import app.theme.MobileTypography

data class LiveTvWeekendSheetUiModel(
    override val onDismiss: () -> Unit,
    override val onShown: () -> Unit,
    override val key: String,
    val headline: UiText,
    val subHeadline: UiText,
    val items: List<PollItemUiModel>,
    val savingEnabled: Boolean,
    val onSubmit: () -> Unit
) : BottomSheetContent {

    @Composable
    override fun Content(modifier: Modifier) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .withTestTag(SheetTag.ROOT),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed only on savingEnabled, so the top-bar model is rebuilt only when that flag
            // flips; a new onSubmit or onDismiss passed with the same savingEnabled keeps the
            // lambdas captured earlier.
            remember(savingEnabled) {
                BottomSheetActionTopBarUiModel(
                    actionButtonEnabled = savingEnabled,
                    onAction = onSubmit,
                    onDismiss = onDismiss
                )
            }.Content()
            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 40dp top padding spaces the headline below the top bar; the sub-headline
                // gets 16dp above and below.
                Text(
                    modifier = Modifier.padding(top = 40.dp),
                    text = headline.text(),
                    style = MobileTypography.title1.bold
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    text = subHeadline.text(),
                    style = MobileTypography.body.regular
                )
                // Rows are composed lazily as they scroll into view and sit 4dp apart.
                LazyColumn(
                    modifier = Modifier
                        .padding(vertical = 16.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // No key is given, so rows are identified by their position in the list.
                    items(items) { item ->
                        item.Content()
                    }
                }
            }
        }
    }

}
