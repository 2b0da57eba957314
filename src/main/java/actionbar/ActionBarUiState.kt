package actionbar

/**
 * What the controls' action bar offers: the replay and back-to-live buttons and its items.
 */
data class ActionBarUiState(
    val isReplayVisible: Boolean = false,
    val isBackToLiveVisible: Boolean = false,
    val items: List<ActionBarItem> = emptyList()
)
