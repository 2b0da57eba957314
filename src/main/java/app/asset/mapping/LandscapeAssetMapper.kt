/*
 * Maps one live block asset to a LiveBlockAsset holding its channel, the current program and the
 * next program's title. It returns null whenever a required part is absent.
 */
package app.asset.mapping

import app.browse2.LiveBlockAsset
import app.catalog2.LiveChannel
import app.graphql.mapper.CreditMapper
import app.graphql.mapper.PlaybackMapper
import app.blocks.LiveBlockQuery

class LandscapeAssetMapper(
    private val channelMapper: CreditMapper,
    private val liveProgramMapper: PlaybackMapper
) {

    fun mapAsset(assetData: LiveBlockQuery.Asset): LiveBlockAsset? {
        return assetData.onEpgEntry?.let {
            // These returns leave mapAsset itself, because let is inline, so a missing livestream
            // or brand makes the whole asset null.
            val livestream = it.livestream ?: return null
            val brand = livestream.brand ?: return null
            val epg = livestream.epg
                .filterNotNull()
                .map { epgEntryData -> liveProgramMapper.mapPlayback(epgEntryData.epgEntryFragment) }
            // Null EPG entries were filtered out first. Entries [null, A, B] give current program
            // A and upcoming title B, and a single entry gives a null upcoming title.
            val currentProgram = epg.firstOrNull() ?: return null
            // A channel that CreditMapper maps to anything other than LiveChannel also makes the
            // result null.
            LiveBlockAsset(
                    channel = channelMapper.mapCredit(brand.channelFragment) as? LiveChannel ?: return null,
                    program = currentProgram,
                    upcomingProgramTitle = epg.getOrNull(1)?.title
            )
        }
    }
}
