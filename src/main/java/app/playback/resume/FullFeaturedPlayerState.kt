/*
 * Screen state of the full-featured player: an optional config and metadata, plus the current
 * screen, which starts as idle and carries per-screen flags.
 */
package app.playback.resume

import app.player2.ExtraMetadata

data class FullFeaturedPlayerState(
		val config: FullFeaturedPlayerConfig? = null,
		val screen: Screen = Screen.IdleScreen,
		val extraMetadata: ExtraMetadata? = null
) {
	sealed class Screen {
		object IdleScreen : Screen()
		object LoadingScreen : Screen()
		data class Player(val isControlsViewVisible: Boolean = false) : Screen()
		data class Chromecast(val finished: Boolean = false) : Screen()
	}
}
