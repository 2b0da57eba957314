/*
 * One channel's lane in the EPG: brand, stream quality, color, logo, favourite and selection
 * flags, and its current and next program tiles.
 */
package de.ixviren.mobile.app.epg

import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand

/**
 * It implements TileItem, so lanes can sit in the Loaded tiles list.
 */
internal data class TilesLaneState(
        val isFavouriteChannel: Boolean,
        val brandValue: Brand,
        val streamQuality: StreamQuality,
        val vibrantColor: Int,
        val currentProgram: TileState,
        val nextProgram: TileState,
        val isSelected: Boolean,
        val logo: String?,
) : TileItem
