package app.continuewatching

import continuewatching.ContinueWatchingSync
import util.AdSessionEventListener

// Exposes the sync implementation through its interface.
class ContinueWatchingProvider {
    /**
     * Returns the same instance typed as AdSessionEventListener. No wrapper object is created.
     */
    internal fun wrap(impl: ContinueWatchingSync): AdSessionEventListener=impl
}
