package cast.player

import cast.request.PlaybackContent

// The remote player's commands that CastPlayer.dispatch handles besides those PlayerAction declares.

/** Resume (or start) playback on the receiver. */
data object Play : PlayerAction

/** An action the remote player does not act on. */
data object Ignore : PlayerAction

/** Let go of the remote player. */
data object Release : PlayerAction

/** Let go of the remote player, as [Release]. */
data object Reset : PlayerAction

/** Stop playback on the receiver. */
data object Stop : PlayerAction

/** Seek to [position] (ms). */
data class SeekTo(val position: Long) : PlayerAction

/** Seek ahead by [amount] (ms). */
data class SeekForward(val amount: Long) : PlayerAction

/** Seek back by [amount] (ms; the remote player adds it as given). */
data class SeekBackward(val amount: Long) : PlayerAction

/** Load [content] on the receiver without the fresh-content refresh, every failure reported. */
data class BrandedCover(val content: PlaybackContent) : PlayerAction

/** Load [content] on the receiver with the PIN [url] that its entitlement asks for. */
data class CompilationQueryAdapter(val content: PlaybackContent, val url: String) : PlayerAction
