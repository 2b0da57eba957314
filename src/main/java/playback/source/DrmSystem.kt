/*
 * Lists DRM systems, each carrying its lowercase string value.
 */
package playback.source

enum class DrmSystem(val value: String) {
    Widevine("widevine"),
    PlayReady("playready")
}
