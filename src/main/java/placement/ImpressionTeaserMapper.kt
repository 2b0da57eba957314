package placement

import app.analytics.events.ImpressionTeaser
import app.catalog2.Livestream
import app.catalog2.TitledAsset

/**
 * Maps the teasers of a block placement to the impression teasers of a tracking event, each at
 * its position in the block.
 */
class ImpressionTeaserMapper {
    fun map(teasers: List<TitledAsset>): List<ImpressionTeaser> =
        teasers.mapIndexed { position, teaser ->
            ImpressionTeaser(
                assetId = teaser.id,
                mediaId = null,
                livestreamId = (teaser as? Livestream)?.id,
                channelId = null,
                teaserPosition = position,
            )
        }
}
