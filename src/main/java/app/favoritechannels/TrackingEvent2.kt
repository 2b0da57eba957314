package app.favoritechannels

import app.favoritechannels.FavouriteChannelsViewModel.FavouriteChannelsAction

/** A button of the sheet was clicked; the view model tracks it under [elementName]. */
data class TrackingEvent2(val elementName: String) : FavouriteChannelsAction
