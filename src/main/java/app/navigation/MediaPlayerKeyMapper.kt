/*
 * Turns a content detail into the MediaPlayerKey that opens the player by dispatching on its
 * concrete type to one builder per asset kind. Each builder reads ids, titles and images from the
 * asset and passes them to the private MediaPlayerKeyFactory, which adds the fields that are the
 * same for every key. A non-null playlistId turns every kind into PLAYLIST_ITEM and sets a
 * playlist item type; with null the kind follows the asset type and the item type stays null.
 * Image urls gain a profile suffix through appendProfile.
 */
package app.navigation

import app.catalog2.Clip
import app.catalog2.CompilationItem
import app.catalog2.Content
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.Movie
import app.catalog2.SportsMatch
import app.teaser2.VasId
import app.teaser2.VideoKind
import de.ixviren.mobile.ui.widget.ImageSpec
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import app.model2.ExtraType

/**
 * Maps an asset to the [MediaPlayerKey] used to open the player,
 * using the `playlistId` as the parent asset id if given.
 */
class MediaPlayerKeyMapper {

    /**
     * A null asset matches no `is` branch and so ends in the else branch, as does any other
     * subtype of Content.ContentDetails.
     */
    fun map(asset: Content.ContentDetails?, playlistId: String?): MediaPlayerKey {
        return when (asset) {
            is Movie -> movieKey(asset, playlistId)
            is Episode -> episodeKey(asset, playlistId)
            is SportsMatch -> sportsMatchKey(asset, playlistId)
            is CompilationItem -> compilationItemKey(asset, playlistId)
            is Clip -> clipKey(asset, playlistId)
            is Extra -> extraKey(asset, playlistId)

            // Other asset types get a blank key with only the type and playlist fields set.
            else -> {
                // Starts from MediaPlayerKey.empty(), so vasId, assetId and every field not
                // overridden keep empty()'s values. With playlistId "p1" this gives PLAYLIST_ITEM,
                // parent "p1" and OTHER; with null it gives MOVIE and two null fields.
                MediaPlayerKey.empty().copy(
                    assetContentType = if (playlistId != null) VideoKind.PLAYLIST_ITEM else VideoKind.MOVIE,
                    parentAssetId = playlistId,
                    playlistItemType = if (playlistId != null) ExtraType.OTHER else null
                )
            }
        }
    }

    /**
     * Movies use their own title and have no season or episode numbers; the parent id comes only
     * from playlistId, so it is null outside a playlist.
     */
    private fun movieKey(asset: Movie, playlistId: String?): MediaPlayerKey =
        MediaPlayerKeyFactory.create(
            vasId = VasId.ofVod(asset.links.id),
            assetId = asset.id,
            assetContentType = if (playlistId != null) VideoKind.PLAYLIST_ITEM else VideoKind.MOVIE,
            seriesTitle = asset.title,
            seasonNumber = null,
            episodeNumber = null,
            artLogoUrl = asset.images.artLogo?.appendProfile(ImageSpec.ArtLogo183x75),
            chromecastBackgroundImage = asset.images.primary?.appendProfile(ImageSpec.Original),
            parentAssetId = playlistId,
            playlistItemType = if (playlistId != null) ExtraType.OTHER else null
        )

    /**
     * Episodes take title and season from their parent and the number from the episode itself. The
     * parent id falls back to asset.parent.id: with playlistId null and parent id "s1",
     * parentAssetId is "s1" and the kind is EPISODE.
     */
    private fun episodeKey(asset: Episode, playlistId: String?): MediaPlayerKey =
        MediaPlayerKeyFactory.create(
            vasId = VasId.ofVod(asset.links.id),
            assetId = asset.id,
            assetContentType = if (playlistId != null) VideoKind.PLAYLIST_ITEM else VideoKind.EPISODE,
            seriesTitle = asset.parent.title,
            seasonNumber = asset.parent.seasonNumber,
            episodeNumber = asset.number,
            artLogoUrl = asset.images.artLogo?.appendProfile(ImageSpec.ArtLogo183x75),
            chromecastBackgroundImage = asset.images.primary?.appendProfile(ImageSpec.Original),
            parentAssetId = playlistId ?: asset.parent.id,
            playlistItemType = if (playlistId != null) ExtraType.OTHER else null
        )

    /**
     * Built like a movie key, differing only in the SPORTS_MATCH kind outside a playlist.
     */
    private fun sportsMatchKey(asset: SportsMatch, playlistId: String?): MediaPlayerKey =
        MediaPlayerKeyFactory.create(
            vasId = VasId.ofVod(asset.links.id),
            assetId = asset.id,
            assetContentType = if (playlistId != null) VideoKind.PLAYLIST_ITEM else VideoKind.SPORTS_MATCH,
            seriesTitle = asset.title,
            seasonNumber = null,
            episodeNumber = null,
            artLogoUrl = asset.images.artLogo?.appendProfile(ImageSpec.ArtLogo183x75),
            chromecastBackgroundImage = asset.images.primary?.appendProfile(ImageSpec.Original),
            parentAssetId = playlistId,
            playlistItemType = if (playlistId != null) ExtraType.OTHER else null
        )

    /**
     * As with an episode, the title and fallback parent id come from the parent, but there are no
     * numbers and the playlist item type is COMPILATION_ITEM_TYPE rather than OTHER.
     */
    private fun compilationItemKey(asset: CompilationItem, playlistId: String?): MediaPlayerKey =
        MediaPlayerKeyFactory.create(
            vasId = VasId.ofVod(asset.links.id),
            assetId = asset.id,
            assetContentType = if (playlistId != null) VideoKind.PLAYLIST_ITEM else VideoKind.COMPILATION_ITEM,
            seriesTitle = asset.parent.title,
            seasonNumber = null,
            episodeNumber = null,
            artLogoUrl = asset.images.artLogo?.appendProfile(ImageSpec.ArtLogo183x75),
            chromecastBackgroundImage = asset.images.primary?.appendProfile(ImageSpec.Original),
            parentAssetId = playlistId ?: asset.parent.id,
            playlistItemType = if (playlistId != null) ExtraType.COMPILATION_ITEM_TYPE else null
        )

    /**
     * Clips share the EXTRA_ITEM kind with extras but have a fixed EXTRA_TYPE_CLIP item type and
     * no parent fallback.
     */
    private fun clipKey(asset: Clip, playlistId: String?): MediaPlayerKey =
        MediaPlayerKeyFactory.create(
            vasId = VasId.ofVod(asset.links.id),
            assetId = asset.id,
            assetContentType = if (playlistId != null) VideoKind.PLAYLIST_ITEM else VideoKind.EXTRA_ITEM,
            seriesTitle = asset.title,
            seasonNumber = null,
            episodeNumber = null,
            artLogoUrl = asset.images.artLogo?.appendProfile(ImageSpec.ArtLogo183x75),
            chromecastBackgroundImage = asset.images.primary?.appendProfile(ImageSpec.Original),
            parentAssetId = playlistId,
            playlistItemType = if (playlistId != null) ExtraType.EXTRA_TYPE_CLIP else null
        )

    /**
     * Since asset.parent is nullable here, parentAssetId is null when both playlistId and the
     * parent are missing. The playlist item type follows asset.type instead of being fixed.
     */
    private fun extraKey(asset: Extra, playlistId: String?): MediaPlayerKey =
        MediaPlayerKeyFactory.create(
            vasId = VasId.ofVod(asset.links.id),
            assetId = asset.id,
            assetContentType = if (playlistId != null) VideoKind.PLAYLIST_ITEM else VideoKind.EXTRA_ITEM,
            seriesTitle = asset.title,
            seasonNumber = null,
            episodeNumber = null,
            artLogoUrl = asset.images.artLogo?.appendProfile(ImageSpec.ArtLogo183x75),
            chromecastBackgroundImage = asset.images.primary?.appendProfile(ImageSpec.Original),
            parentAssetId = playlistId ?: asset.parent?.id,
            playlistItemType = if (playlistId != null) {
                // This `when` is an expression without `else`, so it must cover every Extra.ExtraType.
                // Adding a type breaks compilation until it is mapped here.
                when (asset.type) {
                    Extra.ExtraType.HIGHLIGHTS -> ExtraType.EXTRA_TYPE_HIGHLIGHTS
                    Extra.ExtraType.CLIP -> ExtraType.EXTRA_TYPE_CLIP
                    Extra.ExtraType.TRAILER -> ExtraType.EXTRA_TYPE_TRAILER
                }
            } else {
                null
            }
        )

    /**
     * Holds the one constructor call shared by all six builders, so the fixed values below are
     * identical for every key they produce.
     */
    private object MediaPlayerKeyFactory {
        @Suppress("LongParameterList")
        fun create(
            vasId: VasId,
            assetId: String,
            assetContentType: VideoKind,
            seriesTitle: String?,
            seasonNumber: Int?,
            episodeNumber: Int?,
            artLogoUrl: String?,
            chromecastBackgroundImage: String?,
            parentAssetId: String?,
            playlistItemType: ExtraType?
        ): MediaPlayerKey {
            // The constructor is called positionally, so argument order must match
            // MediaPlayerKey's parameter order. Neighbouring values share types (seasonNumber and
            // episodeNumber are both Int?, the title and image urls are String?), so a swap would
            // still compile. The 0L, -1 and null values are passed unchanged for every asset.
            return MediaPlayerKey(
                vasId,
                assetId,
                assetContentType,
                0L,
                -1,
                seriesTitle,
                seasonNumber,
                episodeNumber,
                artLogoUrl,
                chromecastBackgroundImage,
                null,
                null,
                null,
                null,
                null,
                null,
                parentAssetId,
                playlistItemType,
                null
            )
        }
    }
}

/**
 * Suffix the given url with the size spec.
 */
private fun String.appendProfile(profile: ImageSpec) = "$this/profile:${profile.tabletPortrait}"
