/*
 * Defines the one-shot events that the editorial presenter posts to its event sink for the screen.
 * There are two kinds: opening the player with a key, and clicks on covers that carry the cover
 * and its list position. The sealed hierarchy lets a `when` over these events be exhaustive.
 */
package app.lanes3

import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.TrackableCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey

sealed interface EditorialEvent {
    /**
     * Posted after a completed auth flow or alsalor success, using the current player key.
     */
    data class OpenPlayer(val mediaPlayerKey: MediaPlayerKey) : EditorialEvent {
        override fun toString(): String {
            return "OpenPlayer(mediaPlayerKey=$mediaPlayerKey)"
        }
    }

    /**
     * Cover clicks: ActionClick also carries the playable cover behind the action, while CardClick
     * carries only the clicked cover.
     */
    sealed interface CoverEvent : EditorialEvent {

        data class ActionClick(
            val cover: TrackableCover,
            val watchCover: PlayableCover,
            val position: Int
        ) : CoverEvent {
            override fun toString(): String {
                return "ActionClick(cover=$cover, watchCover=$watchCover, position=$position)"
            }
        }

        data class CardClick(
            val cover: TrackableCover,
            val position: Int
        ) : CoverEvent {
            override fun toString(): String {
                return "CardClick(cover=$cover, position=$position)"
            }
        }
    }
}
