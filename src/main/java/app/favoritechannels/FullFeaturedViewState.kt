package app.favoritechannels

import app.favoritechannels.FavouriteChannelsViewModel.FavouriteChannelsAction

/** A tap on a channel's favourite icon; the view model toggles that channel. */
data class FullFeaturedViewState(val channelId: String) : FavouriteChannelsAction
