package herolane

import de.renmezo.pluggable.core.cover.PlayableCover
import de.renmezo.pluggable.core.cover.TrackableCover
import hero.model.HeroAssetUiModel

/**
 * One card of the hero lane: the [trackableCover] it shows, the [uiModel] its card composes, the
 * [playableCover] its primary button plays (none for trailers and covers with nothing to play),
 * the button's [cta] text and the cover's [keywords].
 */
data class HeroLaneItem(
    val trackableCover: TrackableCover,
    val uiModel: HeroAssetUiModel,
    val playableCover: PlayableCover? = null,
    val cta: String?,
    val keywords: List<String>?,
)
