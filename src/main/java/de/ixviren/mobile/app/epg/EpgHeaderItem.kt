/*
 * A TileItem implementation with no members, so instances carry no data.
 */
package de.ixviren.mobile.app.epg

class EpgHeaderItem : TileItem
