package de.ixviren.mobile.app.epg

/**
 * The header over the favourite channels' lanes: how many favourites there are ([count]) and what they are
 * called ([label]); its edit action opens the favourites.
 */
internal data class EpgFavouritesHeaderItem(val count: Int, val label: String) : TileItem
