package app.page

sealed class ViewState {
    data object Initialized : ViewState()
    /**
     * T is erased at runtime, so a cast to Content<T> checks only the class.
     */
    data class Content<T>(val content: T) : ViewState()
    data object Gone : ViewState()
    class Failed protected constructor() : ViewState() {
        // No cause is kept for this state, so reading it always fails.
        val cause: Throwable
            get() = throw NullPointerException()
    }

    data object Destroyed : ViewState()
}
