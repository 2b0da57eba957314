package voting.ui

/**
 * Update UI state.
 */
interface UiUpdateListener {
    /**
     * Receives each new state, carrying the finished-voting flag and an optional error.
     */
    fun onUiUpdate(state: UiUpdate)
}
