/*
 * A plain JUnit check, without Robolectric, of isLocalPlaybackAllowed for four playback states of
 * LiveScreenState.LoadedState.
 */
package de.ixviren.mobile.app.live

import de.ixviren.mobile.app.live.LiveScreenState.LoadedState.PlaybackState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class LiveScreenStateTest {

    @Test
    fun localPlaybackIsAllowedWhilePlayingLocallyButNotWhileCasting() {
        // Only playbackState varies; nowOnAir stays empty.
        fun state(playbackState: PlaybackState) = LiveScreenState.LoadedState(nowOnAir = emptyList(), playbackState = playbackState)

        assertTrue(state(PlaybackState.LocalPlayback()).isLocalPlaybackAllowed)
        assertTrue(state(PlaybackState.ReadyForLocalPlayback).isLocalPlaybackAllowed)
        // The last two states disallow local playback.
        assertFalse(state(PlaybackState.CastingVodOrChromecastConnectedAndIdle).isLocalPlaybackAllowed)
        assertFalse(state(PlaybackState.StoppingLocalForRemotePlayback).isLocalPlaybackAllowed)
    }
}
