/*
 * Builds lazy list and grid states that report the range of on-screen item indexes to a caller's
 * callback. Each remember function creates the state, a lambda that computes the current range
 * from layoutInfo, and a callback wrapper, then hands them to OnVisibleIndexesUpdates. That
 * composable watches the scroll flag and the range in a snapshot flow and lets
 * VisibleIndexesCollector store the range only while no scroll is in progress. On each
 * recomposition it passes the stored range to the callback. Headers added through
 * nonIndexedStickyHeader carry an ExcludableItemKey, so the range skips them and renumbers the
 * items after them.
 */
package de.ixviren.mobile.ui.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import app.logging.Logger

/**
 * With halfVisibleOnly true, an item counts once more than half of it is inside the viewport; with
 * false, any visible part counts.
 */
@Composable
fun rememberLazyListStateWithListViewUpdates(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0,
    halfVisibleOnly: Boolean = true,
    onVisibleIndexesUpdates: (IntRange) -> Unit
): LazyListState {
    val lazyListState = rememberLazyListState(
        initialFirstVisibleItemIndex,
        initialFirstVisibleItemScrollOffset
    )

    // Rebuilt when halfVisibleOnly or the state changes; the layoutInfo reads it makes inside the
    // snapshot flow are what trigger new emissions.
    val visibleIndexesKey = remember(halfVisibleOnly, lazyListState) {
        {
            visibleListRange(halfVisibleOnly, lazyListState)
        }
    }

    // A new wrapper is made only when the callback identity changes; OnVisibleIndexesUpdates keeps
    // the latest one through rememberUpdatedState.
    val updatesCallback = remember(onVisibleIndexesUpdates) {
        { range: IntRange ->
            notifyListVisibleRange(onVisibleIndexesUpdates, range)
        }
    }

    OnVisibleIndexesUpdates(
        lazyState = lazyListState,
        tag = "LazyListViews",
        visibleIndexesKey = visibleIndexesKey,
        onVisibleIndexesUpdates = updatesCallback
    )

    return lazyListState
}

/**
 * The ExcludableItemKey makes the visible-range computation leave this header out and count the
 * items after it one index lower.
 */
fun LazyListScope.nonIndexedStickyHeader(
    id: Int,
    content: @Composable () -> Unit,
) {
    stickyHeader(
        key = ExcludableItemKey(id)
    ) {
        content()
    }
}

@Composable
fun rememberLazyGridStateWithListViewUpdates(
    initialFirstVisibleItemIndex: Int = 0,
    initialFirstVisibleItemScrollOffset: Int = 0,
    onVisibleIndexesUpdates: (IntRange) -> Unit
): LazyGridState {
    val lazyListState = rememberLazyGridState(
        initialFirstVisibleItemIndex,
        initialFirstVisibleItemScrollOffset
    )

    // Recomputed when the layout orientation read inside it changes, so the range lambda measures
    // along the current scroll axis.
    val vertical = remember {
        derivedStateOf {
            isVerticalLayout(lazyListState)
        }
    }

    val visibleIndexesKey = remember(lazyListState) {
        {
            visibleGridRange(lazyListState, vertical)
        }
    }

    val updatesCallback = remember(onVisibleIndexesUpdates) {
        { range: IntRange ->
            notifyGridVisibleRange(onVisibleIndexesUpdates, range)
        }
    }

    OnVisibleIndexesUpdates(
        lazyState = lazyListState,
        tag = "LazyGridViews(Vertical:${vertical.value})",
        visibleIndexesKey = visibleIndexesKey,
        onVisibleIndexesUpdates = updatesCallback
    )
    return lazyListState
}

/**
 * The callback runs on every composition of this function, not only when the range changes, so
 * receivers may get the same range more than once.
 */
@Composable
private fun OnVisibleIndexesUpdates(
    lazyState: ScrollableState,
    tag: String,
    visibleIndexesKey: () -> IntRange,
    onVisibleIndexesUpdates: (IntRange) -> Unit
) {
    val visibleIndexes = remember {
        // Seeded with the range computed during the first composition, so the callback has a value
        // before the effect collects anything.
        mutableStateOf(visibleIndexesKey())
    }
    val notifyCallback = rememberUpdatedState(onVisibleIndexesUpdates)
    // snapshotFlow emits only distinct pairs, so when a scroll ends the change of the flag alone
    // yields a (false, range) emission.
    LaunchedEffect(lazyState) {
        snapshotFlow {
            lazyState.isScrollInProgress to visibleIndexesKey()
        }.collect(VisibleIndexesCollector(visibleIndexes))
    }
    Logger.withTag(tag).logDebug(null) {
        "Notifying update of visible indexes range: ${visibleIndexes.value}"
    }
    // This read subscribes the composable to the state, so each write by the collector recomposes
    // it and delivers the new range here.
    notifyCallback.value.invoke(visibleIndexes.value)
}

/**
 * Vertical grids use the y offset and height, other grids use x and width, so items in one row
 * share a start.
 */
private fun visibleGridRange(
    it: LazyGridState,
    vertical: State<Boolean>
): IntRange {
    return it.layoutInfo.visibleItemsInfo.computeVisibleRange(
        start = { gridItemInfo ->
            if (vertical.value) {
                gridItemInfo.offset.y
            } else {
                gridItemInfo.offset.x
            }
        },
        size = { gridItemInfo ->
            val span = gridItemInfo.size
            if (vertical.value) span.height else span.width
        },
        key = { gridItemInfo ->
            gridItemInfo.key
        },
        index = { gridItemInfo ->
            gridItemInfo.index
        },
        viewPortEndOffset = it.layoutInfo.viewportEndOffset
    )
}

private fun notifyGridVisibleRange(
    onVisibleIndexesUpdates: (IntRange) -> Unit,
    it: IntRange
) {
    onVisibleIndexesUpdates(it)
}

private fun notifyListVisibleRange(
    onVisibleIndexesUpdates: (IntRange) -> Unit,
    it: IntRange
) {
    onVisibleIndexesUpdates(it)
}

private fun isVerticalLayout(it: LazyGridState): Boolean {
    return it.layoutInfo.orientation == Orientation.Vertical
}

private fun visibleListRange(
    halfVisibleOnly: Boolean,
    listState: LazyListState
): IntRange {
    val visibleIndexesKey = if (halfVisibleOnly) {
        listState.layoutInfo.visibleItemsInfo.computeVisibleRange(
            start = { item ->
                item.offset
            },
            size = { item ->
                item.size
            },
            key = { item ->
                item.key
            },
            index = { item ->
                item.index
            },
            viewPortEndOffset = listState.layoutInfo.viewportEndOffset
        )
    } else {
        listState.layoutInfo.visibleItemsInfo.computeVisibleRangeUnfiltered(
            start = { item ->
                item.offset
            },
            size = { item ->
                item.size
            },
            key = { item ->
                item.key
            },
            index = { item ->
                item.index
            },
            viewPortEndOffset = listState.layoutInfo.viewportEndOffset
        )
    }
    return visibleIndexesKey
}

// Items keyed with ExcludableItemKey are skipped and shift the following indexes down;
// an item counts as visible when more than half of it lies inside the viewport.
private fun <T> List<T>.computeVisibleRange(
    start: (T) -> Int,
    size: (T) -> Int,
    key: (T) -> Any,
    index: (T) -> Int,
    viewPortEndOffset: Int,
): IntRange {
    var overflow = 0
    return this.mapNotNull {
        val reportedKey = key(it)
        if (reportedKey is ExcludableItemKey) {
            // Counts excluded items met so far in this list, in list order, and shifts the indexes
            // of later items down by that amount.
            overflow++
            null
        } else {
            val reportedIndex = index(it) - overflow

            val itemSizeValue = size(it)
            // Despite the names, startLine is the item's far edge clipped to the viewport end and
            // endLine is its near edge clipped to 0.
            val startLine = (start(it) + itemSizeValue).coerceAtMost(viewPortEndOffset)
            val endLine = start(it).coerceAtLeast(0)
            val visibleLineCount = startLine - endLine
            // Example with viewport end 500 and size 100: offset -30 gives 70 - 0 = 70 > 50, so
            // the item is visible; offset 450 gives 500 - 450 = 50, which is not above 50, so
            // exactly half does not count.
            val visible = (itemSizeValue / 2) < visibleLineCount
            if (visible && reportedIndex >= 0) {
                reportedIndex
            } else {
                null
            }
        }
    }.run {
        // When no item qualifies, the result is 0..0, the same as when only index 0 is visible.
        val min = minOrNull() ?: 0
        val max = maxOrNull() ?: 0
        min..max
    }
}

// Same as computeVisibleRange, but any item with a visible part inside the viewport counts.
private fun <T> List<T>.computeVisibleRangeUnfiltered(
    start: (T) -> Int,
    size: (T) -> Int,
    key: (T) -> Any,
    index: (T) -> Int,
    viewPortEndOffset: Int,
): IntRange {
    var overflow = 0
    return this.mapNotNull {
        val reportedKey = key(it)
        if (reportedKey is ExcludableItemKey) {
            overflow++
            null
        } else {
            val reportedIndex = index(it) - overflow

            val itemSizeValue = size(it)
            val startLine = (start(it) + itemSizeValue).coerceAtMost(viewPortEndOffset)
            val endLine = start(it).coerceAtLeast(0)
            val visibleLineCount = startLine - endLine
            // Any length above 0 counts; an item starting exactly at the viewport end gets 0 and
            // is left out.
            val visible = visibleLineCount > 0
            if (visible && reportedIndex >= 0) {
                reportedIndex
            } else {
                null
            }
        }
    }.run {
        val min = minOrNull() ?: 0
        val max = maxOrNull() ?: 0
        min..max
    }
}
