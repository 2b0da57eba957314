/*
 * Declares the single entry point through which the component injects PlaybackActivity.
 */
package de.ixviren.mobile.app.playback;

public interface PlaybackActivity_GeneratedInjector {
    void injectPlaybackActivity(PlaybackActivity playbackActivity);
}
