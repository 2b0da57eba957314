/*
 * Enumerates three menu tabs: program, audio with subtitles, and episodes.
 */
package playback4

public enum class PlaybackMenuTab {
    PROGRAM,
    AUDIO_SUBTITLE,
    EPISODES,
}
