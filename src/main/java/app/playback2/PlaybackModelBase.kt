/*
 * Abstract base for a playback model: a player session over PlaybackContent driven by
 * PlayerAction, which also serves as a PlayerStateSource.
 */
package app.playback2

import app.session.PlayerSession
import cast.request.PlaybackContent
import playback2.FullFeaturedPlayerViewModel as PlayerAction
import playback2.PlayerStateSource

public abstract class PlaybackModelBase(
    initialContent: PlaybackContent
) : PlayerSession<PlaybackContent, PlayerAction>(initialContent), PlayerStateSource
