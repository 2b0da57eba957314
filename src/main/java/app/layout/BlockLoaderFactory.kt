package app.layout

import app.page.BlockSpec
import app.page.BlockSpecsProvider
import app.page.PageViewModel

interface BlockLoaderFactory<T> {
    /**
     * viewModelProvider gives null for a spec that has no block (a block type the page does not know); the
     * loader skips it.
     */
    fun createLoader(
        timeoutMs: Long,
        layoutConfig: BlockSpecsProvider,
        onInitialLoadFailed: (Throwable) -> Unit,
        onLoadRequested: (List<PageViewModel<T>>) -> Unit,
        onLoadingFinished: () -> Unit,
        viewModelProvider: (BlockSpec) -> PageViewModel<T>?
    ): BlockLoader<T>
}
