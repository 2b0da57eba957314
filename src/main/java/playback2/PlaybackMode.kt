/*
 * Online or offline playback, as recorded in PlayerState.Active.
 */
package playback2

enum class PlaybackMode {
    ONLINE,
    OFFLINE
}
