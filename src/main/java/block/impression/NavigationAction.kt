package block.impression

import editorial.block.EditorialBlockUi

/**
 * What the block list pushes to its [BlockPageViewModel] through [NavigatorState.actions]: its
 * lifecycle, the visible blocks, the last visible item, a pull-to-refresh, a page load or new blocks.
 */
interface NavigationAction {
    data class Active(val active: Boolean) : NavigationAction
    data class UpdateVisibleRange(val range: IntRange) : NavigationAction
    data class IndexRange(val firstIndex: Int, val lastIndex: Int) : NavigationAction
    data class LoadBlocks(val reset: Boolean) : NavigationAction
    data class SetBlocks(val blocks: List<EditorialBlockUi>) : NavigationAction
    data object Refresh : NavigationAction
}
