/*
 * Defines the player events, each paired with a string name that is its constant name in camel
 * case with an "on" prefix, as listed below.
 */
package app.player.event

/**
 * eventName is fixed per constant; every name listed here is distinct.
 */
enum class PlayerEvent2(val eventName: String) {
    ON_VOLUME_CHANGED("onVolumeChanged"),

    // Stall events
    ON_STALL_STARTED("onStallStarted"),
    ON_STALL_ENDED("onStallEnded"),

    // Seek events
    ON_SEEK("onSeek"),
    ON_SEEKED("onSeeked"),

    ON_PLAYBACK_FINISHED("onPlaybackFinished"),
    ON_PAUSED("onPaused"),
    ON_PLAYING("onPlaying"),
    ON_ERROR("onError"),
    ON_READY("onReady"),
    ON_SOURCE_LOAD("onSourceLoad"),
    ON_VIDEO_PLAYBACK_QUALITY_CHANGED("onVideoPlaybackQualityChanged"),
    ON_PICTURE_IN_PICTURE_AVAILABLE_STATE_CHANGED("onPictureInPictureAvailableStateChanged"),
    ON_PICTURE_IN_PICTURE_ENTERED("onPictureInPictureEntered"),
    ON_PICTURE_IN_PICTURE_EXITED("onPictureInPictureExited"),
    /**
     * The AirPlay names capitalise the P, so they cannot be rebuilt by splitting the constant name
     * on underscores.
     */
    ON_AIRPLAY_AVAILABLE_STATE_CHANGED("onAirPlayAvailableStateChanged"),
    ON_AIRPLAY_ENTERED("onAirPlayEntered"),
    ON_AIRPLAY_EXITED("onAirPlayExited"),
    ON_FULLSCREEN_ENTERED("onFullscreenEntered"),
    ON_FULLSCREEN_EXITED("onFullscreenExited"),
    ON_APP_BACKGROUNDED("onAppBackgrounded"),
    ON_APP_FOREGROUNDED("onAppForegrounded"),
    ON_SUBTITLES_UPDATED("onSubtitlesUpdated"),
    ON_AUDIO_TRACKS_UPDATED("onAudioTracksUpdated"),
    ON_SUBTITLE_SELECTED("onSubtitleSelected"),
    ON_AUDIO_TRACK_SELECTED("onAudioTrackSelected"),
    /**
     * The semicolon closes the entry list, which the language requires before the companion object
     * that follows.
     */
    ON_METADATA_RECEIVED("onMetadataReceived"),;

    /**
     * The empty companion lets extension members be called on PlayerEvent2 itself.
     */
    companion object
}
