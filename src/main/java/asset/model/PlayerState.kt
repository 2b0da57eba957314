/*
 * Models a player's lifecycle as a closed set of states, each printing a short name as its text
 * form. Loading, preparing and buffering share the PendingState subtype, so code can test for any
 * waiting state with one check.
 */
package asset.model

sealed interface PlayerState {
    data object IdleState: PlayerState {
        override fun toString(): String {
            return "Idle"
        }
    }

    data object DestroyedState: PlayerState{
        override fun toString(): String {
            return "Destroyed"
        }
    }

    sealed interface PendingState: PlayerState
    data object ContentLoadingState : PendingState {
        override fun toString(): String {
            return "ContentLoading"
        }
    }
    data object ContentPreparingState: PendingState{
        override fun toString(): String {
            return "ContentPreparing"
        }
    }
    data object BufferingState: PendingState{
        override fun toString(): String {
            return "Buffering"
        }
    }
    data object PausedState: PlayerState{
        override fun toString(): String {
            return "Paused"
        }
    }
    data object PlayingState: PlayerState{
        override fun toString(): String {
            return "Playing"
        }
    }
    /**
     * The only state that carries data; its text form includes the PlaybackError's own text.
     */
    data class ErrorState(val type: PlaybackError) : PlayerState {
        override fun toString(): String {
            return "Error(type=$type)"
        }
    }
}
