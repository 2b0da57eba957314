package app.layout

import app.page.BlockSpec
import app.page.BlockSpecsProvider
import app.page.PageViewModel

interface BlockLoaderFactory<T> {
    /**
     * viewModelProvider must return a non-null value, unlike the factory that LayoutCoordinator
     * takes.
     */
    fun createLoader(
        timeoutMs: Long,
        layoutConfig: BlockSpecsProvider,
        onInitialLoadFailed: (Throwable) -> Unit,
        onLoadRequested: (List<PageViewModel<T>>) -> Unit,
        onLoadingFinished: () -> Unit,
        viewModelProvider: (BlockSpec) -> PageViewModel<T>
    ): BlockLoader<T>
}
