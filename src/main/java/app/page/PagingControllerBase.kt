package app.page

import blockpage.BlockLoadRequest
import kotlinx.coroutines.flow.Flow

/**
 * Loads the blocks of a page: [results] gives the page content, [indexes] the block specs in
 * page order, and [onAction] hands on what the blocks do; [post] hands the screen's actions to the blocks
 * and [remove] takes a block off the page.
 */
abstract class PagingControllerBase<T> {
    abstract val results: Flow<PageContent<T>>
    abstract val indexes: Flow<List<BlockSpec>>

    abstract fun load()

    abstract fun loadPage(request: BlockLoadRequest)

    abstract fun setBlocks(blocks: List<T>)

    abstract fun onAction(listener: (NavigationAction) -> Unit)

    abstract fun post(action: Any)

    abstract fun remove(id: String)
}
