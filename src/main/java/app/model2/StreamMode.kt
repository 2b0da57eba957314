/*
 * Lists five fixed stream modes; the companion object declares no members.
 */
package app.model2

enum class StreamMode {
    LIVE_HD, VOD_HD, NET_PVR_STANDARD, INSTANT_RESTART, AD_INTENSITY_LOW;

    companion object {

    }
}
