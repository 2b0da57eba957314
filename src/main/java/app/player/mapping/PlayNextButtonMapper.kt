/*
 * Picks the label resource for the play-next button from the content type.
 */
package app.player.mapping

import de.ixviren.player.core.R
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.PlayNextButtonData

class PlayNextButtonMapper : (ContentType) -> PlayNextButtonData {


    /**
     * Series get the next-episode label, and compilations and short-form items share the
     * next-compilation-item label. Every other type gets titleId -1 instead of a string resource.
     */
    private fun toPlayNextButtonData(contentType: ContentType): PlayNextButtonData = when (contentType) {
        ContentType.Series -> PlayNextButtonData(titleId = R.string.play_next_episode)
        ContentType.Compilation,
        ContentType.ShortForm -> PlayNextButtonData(titleId = R.string.play_next_compilation_item)
        else -> PlayNextButtonData(titleId = -1)
    }

    override fun invoke(contentType: ContentType): PlayNextButtonData = toPlayNextButtonData(contentType)
}
