/*
 * Turns navigation paths into indices of the configured tabs and publishes each known one on a
 * replayed stream.
 */
package home.ui

import app.navigation5.PendingPathStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class TabPathSelector(
    configsProvider: TabConfigsProvider
) : PendingPathStore {

    /**
     * Holds the tab paths in config order, built once on first lookup.
     */
    private val titlesLazy = lazy { loadTitles(configsProvider) }
    /**
     * Replay of 1 lets a later collector still receive the latest index.
     */
    private val selectionEvents = MutableSharedFlow<Int>(replay = 1)
    private val selectionFlow: Flow<Int> = selectionEvents.asSharedFlow()

    private fun loadTitles(configsProvider: TabConfigsProvider): List<String> =
        configsProvider.tabConfigs().map { config -> config.path }

    private fun getTabTitles(): List<String> {
        return titlesLazy.value
    }

    override fun add(path: String) {
        // With NewAndPopular then ForYou, ForYou's path emits 1; an unknown path gives -1 and
        // nothing is emitted.
        val index = getTabTitles().indexOf(path)
        if (index >= 0) {
            selectionEvents.tryEmit(index)
        }
    }

    override fun observeCount(): Flow<Int> = selectionFlow

    override fun contains(path: String): Boolean = getTabTitles().contains(path)

}
