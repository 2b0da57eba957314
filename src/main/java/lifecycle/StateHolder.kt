package lifecycle

import asset.model.PlaybackController
import kotlinx.coroutines.flow.StateFlow

/**
 * T is the state type exposed through the StateFlow, and A is the action type.
 */
internal interface StateHolder<T, A> {
    val state: StateFlow<T>
    val scope: PlaybackController

    fun setContent(content: T)
    fun dispatchAction(action: A)
}
