package app.player2

import app.model2.ExtraType
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import de.renmezo.pluggable.core.apollo.AgeRating
import io.reactivex.Single

interface ContentRepository {
    /**
     * Arguments an item lacks (parent, playlist type …) are null; the implementation says which a content type needs.
     */
    fun fetchContent(
        vasId: VasId,
        assetId: String?,
        trackingAssetId: String?,
        ageRating: AgeRating?,
        contentType: VideoKind?,
        parentAssetId: String?,
        parentTitle: String?,
        playlistItemType: ExtraType?
    ): Single<Video>
}
