/*
 * Builds a BlockPageLoader from the given settings and passes each argument through unchanged, so
 * callers depend only on the BlockLoader interface.
 */
package app.layout

import app.page.BlockSpec
import app.page.BlockSpecsProvider
import app.page.PageViewModel

/**
 * Each call returns a new loader with its own loading state.
 */
class BlockPageLoaderFactory<T : Any> : BlockLoaderFactory<T> {
    override fun createLoader(
        timeoutMs: Long,
        layoutConfig: BlockSpecsProvider,
        onInitialLoadFailed: (Throwable) -> Unit,
        onLoadRequested: (List<PageViewModel<T>>) -> Unit,
        onLoadingFinished: () -> Unit,
        viewModelProvider: (BlockSpec) -> PageViewModel<T>?
    ): BlockLoader<T> = BlockPageLoader(
        timeoutMs = timeoutMs,
        layoutConfig = layoutConfig,
        onInitialLoadFailed = onInitialLoadFailed,
        onLoadRequested = onLoadRequested,
        onLoadingFinished = onLoadingFinished,
        viewModelProvider = viewModelProvider
    )
}
