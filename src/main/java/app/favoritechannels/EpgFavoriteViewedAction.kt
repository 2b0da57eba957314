/*
 * Singleton action pushed once each time the favourite-channels sheet's view is created; equality
 * is by type alone, and its hash is fixed.
 */
package app.favoritechannels

import app.favoritechannels.FavouriteChannelsViewModel.FavouriteChannelsAction

object EpgFavoriteViewedAction : FavouriteChannelsAction {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is EpgFavoriteViewedAction) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = 1662044834

    override fun toString(): String = "EPGFavoriteViewed"
}
