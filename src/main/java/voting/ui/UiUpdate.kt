package voting.ui

import feedback2.ErrorState

/**
 * POJO for representing and updating UI state.
 */
data class UiUpdate(val finishedVoting: Boolean, val error: ErrorState? = null)
