package ads.nonce

import config.service.OmidMetadata

/**
 * This is the input to AdNonceTracker.generateNonce. Every field is required and non-null with no
 * default, so a caller without a value must pass an explicit empty string, empty set or false.
 */
@Suppress("unused")
data class NonceMetadata(
    // The URL of the current page on your site.
    val descriptionUrl: String,

    // Defines whether the device supports an icon
    // Options:
    // true = device supports an icon
    // false = device does not support an icon
    val isIconSupported: Boolean,

    // The player type identifier.
    val playerType: String,

    // Semantic version of the player.
    val playerVersion: String,

    // Represents the unique video player instance per visit.
    val sessionId: String,

    // The width of the player, in pixels.
    val playerViewWidth: Int,
    // The height of the player, in pixels.
    val playerViewHeight: Int,

    // The VAST/VPAID API frameworks that the video player supports
    val supportedApiFrameworks: Set<Int>,
    // Indicates whether the ad will autoplay. Values are true or false
    val willAdAutoPlay: Boolean,

    // Indicates whether the ad will be muted. Values are true or false
    val willAdPlayMuted: Boolean,

    // The Publisher Provided Identifier (PPID) – a unique ID used to target unique users across devices and sessions.
    val ppid: String,

    // OMID metadata
    val omidMetadata: OmidMetadata
)
