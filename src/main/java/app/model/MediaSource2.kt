/*
 * Models what the player is loading as content, an ad or nothing; the nullable accessors let
 * callers read variant-specific fields without their own type checks.
 */
package app.model

import ads4.AdResource
import de.ixviren.omniplayer.api.ContentResource
import de.ixviren.omniplayer.api.VideoSource

sealed class MediaSource2 {
    val adResourceOrNull: AdResource? get() = (this as? Ad)?.adResource
    val contentResourceOrNull: ContentResource? get() = (this as? Content)?.contentResource
    /**
     * Null both for non-Content sources and for Content built without a token.
     */
    val entitlementTokenOrNull: String? get() = (this as? Content)?.entitlementToken

    data class Content(
        val contentResource: ContentResource,
        val entitlementToken: String? = null,
    ) : MediaSource2()

    data class Ad(
        val adResource: AdResource,
        val videoSource: VideoSource,
    ) : MediaSource2()

    data object None : MediaSource2()
}
