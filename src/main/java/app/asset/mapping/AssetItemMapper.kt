/*
 * Converts one hero-block asset from the query result into the app's Asset model. It checks which
 * fragment the asset carries, in a fixed order, and hands that fragment to the matching injected
 * mapper. The restriction is mapped once and attached to every result. Series, compilation and
 * playlist results also carry a watchNext item, built by playableVodAssetMapper from a nested
 * playable fragment when one is present. If no checked fragment is set, or the channel teaser
 * mapper returns null, the result is null.
 */
package app.asset.mapping

import app.blocks.HeroBlockQuery
import app.browse2.Asset
import app.catalog2.LiveTeaser
import app.catalog2.OnDemandTeaser
import app.graphql.mapper.BadgeMapper
import app.graphql.mapper.CastMapper
import app.graphql.mapper.DurationMapper
import app.graphql.mapper.ImageMapper
import app.graphql.mapper.PlayerMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.SeasonMapper
import app.graphql.mapper.SeriesMapper
import app.graphql.mapper.ShareMapper
import app.graphql.mapper.StreamMapper
import app.graphql.mapper.SubtitleMapper
import app.graphql.mapper.ThumbnailMapper
import app.graphql.mapper.TrailerMapper

/**
 * Holds one mapper per asset kind, with parameter names and types paired exactly as listed here;
 * for example, movieMapper is a CastMapper and is called through mapCast.
 */
internal class AssetItemMapper(
    private val seriesMapper: SeriesMapper,
    private val movieMapper: CastMapper,
    private val compilationMapper: StreamMapper,
    private val compilationItemMapper: BadgeMapper,
    private val episodeMapper: TrailerMapper,
    private val extraMapper: RatingMapper,
    private val clipMapper: ThumbnailMapper,
    private val playlistMapper: PlayerMapper,
    private val sportsMatchMapper: SubtitleMapper,
    private val channelTeaserMapper: DurationMapper,
    private val pageTeaserMapper: ShareMapper,
    private val playableVodAssetMapper: ImageMapper,
    private val restrictionOnAssetMapper: SeasonMapper,
) {

    /**
     * The first non-null check wins, so an asset that carries several fragments is mapped only as
     * the earliest one in this chain. Reordering the branches changes which model is produced.
     */
    fun map(asset: HeroBlockQuery.Asset): Asset? {
        // The restriction is computed before any branch is chosen, so it is evaluated even when
        // the method ends up returning null.
        val restriction = restrictionOnAssetMapper
            .mapSeason(asset.assetRestrictionFragmentOnAsset)
        return if (asset._movieFragment != null) {
            Asset.MovieAsset(
                movie = movieMapper.mapCast(asset._movieFragment),
                restriction = restriction,
            )
        } else if (asset.onSeries?._seriesFragment != null) {
            // watchNext is null whenever any link in watchNext, asset or playableVodAssetFragment
            // is null. The series itself is still mapped in that case.
            Asset.SeriesAsset(
                series = seriesMapper.mapSeries(asset.onSeries._seriesFragment),
                watchNext = asset.onSeries.watchNext?.asset?.playableVodAssetFragment
                    ?.let { playableVodAssetMapper.mapImage(it) },
                restriction = restriction,
            )
        } else if (asset.onCompilation?._compilationFragment != null) {
            // The outer asset's id, not an id taken from the compilation fragment, is passed as
            // the second argument to mapStream.
            Asset.CompilationAsset(
                compilation = compilationMapper
                    .mapStream(asset.onCompilation._compilationFragment, asset.id),
                watchNext = asset.onCompilation.watchNext?.asset?.playableVodAssetFragment
                    ?.let { playableVodAssetMapper.mapImage(it) },
                restriction = restriction,
            )
        } else if (asset._compilationItemFragment != null) {
            Asset.CompilationItemAsset(
                compilationItem = compilationItemMapper
                    .mapBadge(asset._compilationItemFragment),
                restriction = restriction,
            )
        } else if (asset._episodeFragment != null) {
            Asset.EpisodeAsset(
                episode = episodeMapper.mapTrailer(asset._episodeFragment),
                restriction = restriction,
            )
        } else if (asset._extraFragment != null) {
            Asset.ExtraAsset(
                extra = extraMapper.mapRating(asset._extraFragment),
                restriction = restriction,
            )
        } else if (asset._clipFragment != null) {
            Asset.ClipAsset(
                clip = clipMapper.mapThumbnail(asset._clipFragment),
                restriction = restriction,
            )
        } else if (asset.onPlaylist?._playlistFragment != null) {
            // For playlists, the watchNext value comes from currentPlaylistItem rather than from a
            // watchNext field.
            Asset.PlaylistAsset(
                playlist = playlistMapper.mapPlayer(asset.onPlaylist._playlistFragment),
                watchNext = asset.onPlaylist.currentPlaylistItem
                    ?.asset
                    ?.playableVodAssetFragment
                    ?.let(playableVodAssetMapper::mapImage),
                restriction = restriction,
            )
        } else if (asset._sportsMatchFragment != null) {
            Asset.SportsMatchAsset(
                sportsMatch = sportsMatchMapper.mapSubtitle(asset._sportsMatchFragment),
                restriction = restriction,
            )
        } else if (asset.channelTeaserFragment != null) {
            // A null from mapDuration makes the whole map call return null. Because this when is
            // used as a value, it must be exhaustive, so LiveTeaser and OnDemandTeaser are the
            // only cases mapDuration's result can take.
            channelTeaserMapper.mapDuration(asset.channelTeaserFragment)?.let { duration ->
                when (duration) {
                    is LiveTeaser -> Asset.LiveTeaserAsset(duration, restriction)
                    is OnDemandTeaser -> Asset.OnDemandTeaserAsset(duration, restriction)
                }
            }
        } else if (asset.pageTeaserFragment != null) {
            // Two different teaser fragments both produce a PageTeaserAsset. This one goes through
            // mapShare.
            Asset.PageTeaserAsset(
                teaser = pageTeaserMapper.mapShare(asset.pageTeaserFragment),
                restriction = restriction,
            )
        } else if (asset.pageTeaserOnTeaserFragment != null) {
            // The teaser-on-teaser fragment is mapped with mapShareLink instead of mapShare, and
            // is checked only after pageTeaserFragment.
            val teaser = pageTeaserMapper.mapShareLink(asset.pageTeaserOnTeaserFragment)
            Asset.PageTeaserAsset(teaser, restriction)
        } else null
    }
}
