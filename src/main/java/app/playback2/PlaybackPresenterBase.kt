/*
 * Abstract base for a playback presenter: a session client built from a PlaybackOwner, over
 * PlaybackContent and PlayerAction, that also acts as a PlayerController.
 */
package app.playback2

import app.session.SessionClient
import cast.request.PlaybackContent
import playback2.FullFeaturedPlayerViewModel as PlayerAction
import playback2.PlayerController
import playback2.PlaybackOwner

public abstract class PlaybackPresenterBase(
    playbackOwner: PlaybackOwner
) : SessionClient<PlaybackContent, PlayerAction>(playbackOwner), PlayerController
