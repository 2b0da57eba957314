/*
 * Contract for reporting ExoPlayer playback: binds a player, sends player events and ad events
 * with a media payload, and sends player actions.
 */
package app.player.tracking

import androidx.media3.exoplayer.ExoPlayer
import asset.model.PlayerAction
import media.playback.payload.AdEvent
import media.playback.payload.MediaEventPayload
import media.playback.payload.PlayerEvent2

interface PlayerEventTracker {
    fun bindPlayer(exoPlayer: ExoPlayer)
    fun sendEvent(event: PlayerEvent2, payload: MediaEventPayload)
    fun sendPlaybackEvent(event: AdEvent, payload: MediaEventPayload)
    fun sendAction(action: PlayerAction)
}
