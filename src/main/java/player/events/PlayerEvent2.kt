package player.events

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.js.JsMediaType

/**
 * Sealed, so a `when` over PlayerEvent2 can list every subtype without an else branch, and adding
 * a subtype makes each such `when` fail to compile until it is handled.
 */
sealed interface PlayerEvent2 : PlayerEventBase {

    // Events that don't carry these fields report null.
    val mediaType: JsMediaType? get() = null
    /**
     * Subtypes that declare these as constructor properties override them, so consumers can read
     * both without casting to a concrete event.
     */
    val contentType: ContentType? get() = null

    data class JsLifecycleCreateEvent(
        val isTrailer: Boolean,
        val isLiveStream: Boolean?,
        val clipId: String?,
        val assetId: String?,
        val formatName: String,
        val videoName: String?,
        val length: String,
        val tvBrand: String?,
        val proMamsContentId: String?,
        val agofCode: String?,
        override val mediaType: JsMediaType?,
        val isOnDemandChannel: Boolean?,
        val entitlementId: String?,
        val tvShowId: String?,
    ) : PlayerEvent2

    /**
     * Same fields as JsLifecycleCreateEvent, but a create event and a start event with equal
     * values are never equal, because data class equality also requires the same class.
     */
    data class JsLifecycleStartEvent(
        val isTrailer: Boolean,
        val isLiveStream: Boolean?,
        val clipId: String?,
        val assetId: String?,
        val formatName: String,
        val videoName: String?,
        val length: String,
        val tvBrand: String?,
        val proMamsContentId: String?,
        val agofCode: String?,
        override val mediaType: JsMediaType?,
        val isOnDemandChannel: Boolean?,
        val entitlementId: String?,
        val tvShowId: String?,
    ) : PlayerEvent2

    data class JsLifecycleAbortEvent(
        override val contentType: ContentType?,
        val videoId: String?,
        val position: Float?,
        override val mediaType: JsMediaType?,
    ) : PlayerEvent2

    /**
     * No overrides here, so mediaType and contentType always read null for this event.
     */
    data class JsLifecycleEndEvent(val videoId: String?, val position: Float?, val duration: Long?) : PlayerEvent2

    data class JsContentBeginEvent(
        val isLiveStream: Boolean?,
        val isOnDemandChannel: Boolean?,
        val clipId: String?,
        val videoName: String?,
        val tvBrand: String?,
        val duration: Long?,
        val seasonNumber: Int?,
        val episodeNumber: Int?,
        val entitlementId: String?,
    ) : PlayerEvent2

    data class JsContentCompleteEvent(
        override val contentType: ContentType?,
        val videoId: String?,
        val position: Float?,
        override val mediaType: JsMediaType?,
    ) : PlayerEvent2

    data class JsPauseEvent(
        override val contentType: ContentType?,
        val videoId: String?,
        val position: Float?,
        override val mediaType: JsMediaType?,
    ) : PlayerEvent2

    data class JsErrorEvent(
        val errorType: String?,
        val errorMessage: String?,
        val assetId: String?,
        val assetType: String?,
        val assetTitle: String?,
        val assetLength: Long?,
        val liveStream: Boolean,
        val errorDetails: String?,
    ) : PlayerEvent2

    data class JsPositionSeekEvent(val fromPosition: Float, val toPosition: Float) : PlayerEvent2

    data class JsAdRollStartEvent(
        override val contentType: ContentType?,
        val videoId: String?,
        val position: Float?,
        override val mediaType: JsMediaType?,
    ) : PlayerEvent2

    data class JsAdRollEndEvent(val rollName: String?, val adId: String?) : PlayerEvent2

    data class JsAdBeginEvent(val rollName: String?, val adId: String?, val adDuration: Long?) : PlayerEvent2

    /**
     * requiredSubscription has a default but comes before tvShowId, which has none, so a call that
     * leaves it out must pass tvShowId by name.
     */
    data class JsActionRequiredEvent(
        val isTrailer: Boolean,
        val isLiveStream: Boolean?,
        val clipId: String?,
        val assetId: String?,
        val formatName: String,
        val videoName: String?,
        val length: String,
        val tvBrand: String?,
        val proMamsContentId: String?,
        val agofCode: String?,
        override val mediaType: JsMediaType?,
        val isOnDemandChannel: Boolean?,
        val entitlementId: String?,
        val requiredSubscription: String? = null,
        val tvShowId: String?,
    ) : PlayerEvent2

    /**
     * Payload-free singletons: `==` and `is` give the same result, and every emission is the same
     * instance.
     */
    object PlayRequestEvent : PlayerEvent2
    object StopRequestEvent : PlayerEvent2
    object SkipAdEvent : PlayerEvent2
    object ReadyEvent : PlayerEvent2
    object MuteEvent : PlayerEvent2
    object FullscreenEvent : PlayerEvent2

    data class JsAppBackgroundedEvent(val assetId: String?, val agofCode: String?, override val mediaType: JsMediaType?) : PlayerEvent2
    data class JsAppForegroundedEvent(val assetId: String?, val agofCode: String?, override val mediaType: JsMediaType?) : PlayerEvent2
}
