package app.page

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

abstract class PageViewModel<T>() {
    /**
     * Starts as Initialized; every change goes through setState.
     */
    private val mutableState =
        MutableStateFlow<ViewState>(ViewState.Initialized)
    val state: StateFlow<ViewState> = mutableState.asStateFlow()

    /**
     * Created on first use; dispose touches it, so a never-used scope is created only to be
     * cancelled.
     */
    protected val scope: CoroutineScope by lazy {
        createScope()
    }

    val pageId: String get() = spec.id

    var listener: PageListener? = null

    private var fallbackListener: PageListener? = null

    var currentIndex: Int = -1

    private fun setState(newState: ViewState) {
        mutableState.value = newState
    }

    open fun onAction(action: BlockAction) {
        // default implementation does nothing.
    }

    /** Takes an action of the page (PagingController.dispatchAction); by default [onAction] handles it. */
    open fun handleAction(action: BlockAction) = onAction(action)

    /** Hands a block's action to the page (as [sendNavigation]). */
    protected fun emit(action: NavigationAction) = sendNavigation(action)

    protected fun emitAction(action: NavigationAction) = emit(action)

    abstract suspend fun load()

    abstract val spec: BlockSpec

    /**
     * SupervisorJob keeps one failed child from cancelling the others.
     */
    private fun createScope() = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    protected open fun onCleared() {
        // default implementation does nothing.
    }

    /**
     * State becomes Destroyed and listeners are dropped before the scope is cancelled; onCleared
     * runs last.
     */
    fun dispose() {
        setState(ViewState.Destroyed)
        fallbackListener = null
        listener = null
        scope.cancel()
        onCleared()
    }

    /**
     * Sends the navigation action to the listener and to the fallback listener, if they are set.
     */
    protected fun sendNavigation(action: NavigationAction) {
        listener?.onNavigation(action)
        fallbackListener?.onNavigation(action)
    }

    protected fun showContent(newContent: T) {
        setState(ViewState.Content(newContent))
    }

    protected fun hide() {
        setState(ViewState.Gone)
    }

    val content: T?
        get() = (mutableState.value as? ViewState.Content<T>)?.content

    open val fallbackContent: T?
        get() = null

    fun currentState(): ViewState {
        return mutableState.value
    }

    companion object
}
