package app.epg.mapper

import de.ixviren.player.core.models.PlayableAsset
import epg2.EpgItem

/**
 * Turns a brand's programme guide entry into the on-demand asset that the player plays
 * (MetadataRepository.fetchBrandAssets).
 */
interface EpgItemMapper {
    fun mapToPlayableAsset(epgItem: EpgItem): PlayableAsset.OdcPlayableAsset
}
