/*
 * Marker type for entries in ScreenState.Loaded tiles, implemented by TilesLaneState.
 */
package de.ixviren.mobile.app.epg

internal interface TileItem
