/*
 * Maps a playlist block asset to a PlaylistBlockAsset that holds the playlist, its watch-next item
 * and its restriction. Assets that are not playlists give null.
 */
package app.asset.mapping

import app.blocks.PlaylistBlockQuery
import app.browse2.PlaylistBlockAsset
import app.graphql.mapper.ImageMapper
import app.graphql.mapper.PlayerMapper
import app.graphql.mapper.SeasonMapper

class VodAssetMapper(
    private val playlistMapper: PlayerMapper,
    private val playableVodAssetMapper: ImageMapper,
    private val restrictionOnAssetMapper: SeasonMapper,
) {

    fun mapAsset(asset: PlaylistBlockQuery.Asset): PlaylistBlockAsset? {
        return asset.onPlaylist?.run {
            val restrictionOnMatch = restrictionOnAssetMapper.mapSeason(this.assetRestrictionFragmentOnAsset)
            val playlist = playlistMapper.mapPlayer(this._playlistFragment)
            // watchNext stays null when there is no current item, no asset or no playable
            // fragment.
            val watchNext = this.currentPlaylistItem?.asset?.playableVodAssetFragment?.let {
                playableVodAssetMapper.mapImage(it)
            }

            PlaylistBlockAsset(playlist, watchNext, restrictionOnMatch)
        }
    }
}
