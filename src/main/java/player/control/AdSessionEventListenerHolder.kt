package player.control

/**
 * The session the interactivity videos play under: the playback token the Eve client was set up with.
 */
class AdSessionEventListenerHolder(val videoPlaybackToken: String)
