package playback4

/** Where the player draws its subtitles. */
sealed interface Subtitles {
    /** The mobile screen's subtitle view. */
    interface Mobile : Subtitles
}
