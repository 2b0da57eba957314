package media

/** The media3 track groups, under the name the player events use. */
typealias Tracks2 = androidx.media3.common.Tracks
