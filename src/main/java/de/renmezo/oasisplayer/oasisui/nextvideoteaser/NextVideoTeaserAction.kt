package de.renmezo.oasisplayer.oasisui.nextvideoteaser

import de.renmezo.oasisplayer.player_api.ContentResource

/**
 * What the user does with the next-video teaser.
 */
sealed interface NextVideoTeaserAction {
    /** The teaser of [resource] was clicked. */
    data class Click(val resource: ContentResource, val autoPlay: Boolean) : NextVideoTeaserAction

    /** [resource] is to be played (the remote's centre key while the teaser shows). */
    data class Play(val resource: ContentResource, val autoPlay: Boolean) : NextVideoTeaserAction

    object Dismiss : NextVideoTeaserAction
}
