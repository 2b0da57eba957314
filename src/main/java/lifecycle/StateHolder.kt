/*
 * Exposes state of type T as a StateFlow. It accepts new content and dispatches actions of type A.
 */
package lifecycle

import asset.model.PlaybackController
import kotlinx.coroutines.flow.StateFlow

interface StateHolder<T, A> {
    fun getState(): StateFlow<T>
    fun getScope(): PlaybackController?

    fun setContent(content: T)
    fun dispatchAction(action: A)
}
