package block.impression

/**
 * One-shot events from [BlockPageViewModel] to the block list.
 */
sealed interface ViewEvent {
    /** Scroll the list to the item at [index]. */
    data class ScrollTo(val index: Int) : ViewEvent
}
