package browser

import kotlinx.coroutines.flow.Flow

/**
 * Interface that allows flow-based access to known browser instances.
 */
interface BrowserProvider {
    /**
     * Collectors receive Browser values, MissingBrowser included, through this flow.
     */
    fun browsers(): Flow<Browser>
}
