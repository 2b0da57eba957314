/*
 * A player view shows content, takes a PlayerStateStore listener, and receives dispatched player
 * commands.
 */
package playback2

import cast.request.PlaybackContent

interface PlayerView2 {
    fun showContent(
        content: PlaybackContent,
        listener: PlayerStateStore
    )

    fun setListener(listener: PlayerStateStore)

    fun dispatch(action: FullFeaturedPlayerViewModel)
}
