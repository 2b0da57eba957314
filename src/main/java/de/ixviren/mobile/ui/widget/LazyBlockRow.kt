/*
 * Lays out a horizontally scrolling list below a fixed header column, and offers a placeholder
 * variant filled with sample text. LazyBlockRow stacks the header and a LazyRow in a column spaced
 * by MobileSpacings.double. Both use LazyBlockRowSpecs.paddingHorizontal, so the header and the
 * first item start at the same inset. LazyPlaceholderBlockRow passes a fixed count of index-based
 * items through LazyBlockRow.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.ixviren.foundation.ui.enumTag
import app.theme.MobileSpacings
import text.UiText

/*
 * The header is placed above the list and does not scroll with the list content.
 */
@Composable
fun LazyBlockRow(
    modifier: Modifier = Modifier,
    listTag: Enum<*>? = null,
    listState: LazyListState = rememberLazyListState(),
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    headerContent: @Composable ColumnScope.() -> Unit,
    listContent: LazyListScope.() -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(MobileSpacings.double),
        horizontalAlignment = Alignment.Start,
    ) {
        // Padding sits on the header column itself, while the row below uses contentPadding. List
        // items can therefore scroll through the side inset, which the header never enters.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LazyBlockRowSpecs.paddingHorizontal)
                .padding(top = MobileSpacings.double)
        ) {
            headerContent()
        }
        // The tag modifier is added only when listTag is given; otherwise an empty Modifier leaves
        // the chain unchanged.
        LazyRow(
            modifier = Modifier
                .then(if (listTag != null) Modifier.enumTag(listTag) else Modifier)
                .fillMaxWidth(),
            state = listState,
            contentPadding = PaddingValues(horizontal = LazyBlockRowSpecs.paddingHorizontal),
            horizontalArrangement = Arrangement.spacedBy(LazyBlockRowSpecs.itemsSpacing),
            flingBehavior = flingBehavior,
            content = listContent
        )
    }
}

@Composable
fun LazyPlaceholderBlockRow (
    modifier: Modifier = Modifier,
    placeholderCount: Int = 10,
    header: @Composable ColumnScope.() -> Unit = {
        Title(
            text = "Lorem ipsum",
            size = TypographySize.SMALL_S
        )
        Spacer16()
        Title(
            text = "Lorem ipsum dolor sit amet",
            size = TypographySize.HEADER_S
        )
        Spacer8()
        ParagraphText(
            text = UiText("Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa."),
            size = TypographySize.REGULAR_S
        )
        Spacer16()
    },
    itemContent: @Composable LazyItemScope.(index: Int) -> Unit,
) {
    // The list is always tagged ToolbarRoot.ROOT and emits placeholderCount items. With the
    // default of 10, itemContent runs for indices 0 through 9, and a count of zero leaves only the
    // header.
    LazyBlockRow(
        modifier = modifier,
        listTag = ToolbarRoot.ROOT,
        headerContent = header,
        listContent = {
            items(placeholderCount) { index ->
                itemContent(index)
            }
        }
    )
}
