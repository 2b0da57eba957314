/*
 * Singleton action pushed to the Error state's sink when the error view's button is clicked;
 * equality is by type alone, with a constant hash.
 */
package app.favoritechannels

import app.favoritechannels.FavouriteChannelsViewModel.FavouriteChannelsAction

object RetryAction : FavouriteChannelsAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RetryAction) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = -912727477

    override fun toString(): String = "Retry"
}
