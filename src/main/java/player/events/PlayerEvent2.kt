/*
 * Defines a closed set of player events that share the PlayerEventBase contract: data classes
 * carry the values of one occurrence, and objects stand for events with no payload. Because the
 * interface is sealed, a `when` over it can be exhaustive without an else branch, and adding a
 * case stops every such exhaustive `when` expression from compiling until it handles the new case.
 * Consumers can read mediaType and contentType through the interface without casting.
 */
package player.events

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.js.JsMediaType

/**
 * As a sealed interface, its implementations must live in the same module and package; here all of
 * them are nested below.
 */
sealed interface PlayerEvent2 : PlayerEventBase {

    // Events that don't carry these fields report null.
    val mediaType: JsMediaType? get() = null
    /**
     * Only LifecycleAbortEvent, ContentCompleteEvent, PauseEvent and AdRollStartEvent override
     * contentType, so every other case reports null here.
     */
    val contentType: ContentType? get() = null

    /**
     * isTrailer, formatName and length must be supplied non-null; length is held as text, not as a
     * number.
     */
    data class LifecycleCreateEvent(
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
     * Same fields as LifecycleCreateEvent, but a create event and a start event with equal
     * values are never equal, because data class equality also requires the same class.
     */
    data class LifecycleStartEvent(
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
     * LifecycleAbortEvent, ContentCompleteEvent, PauseEvent and AdRollStartEvent have the same
     * four fields, so code that handles them alike can read both interface properties from any of
     * them.
     */
    data class LifecycleAbortEvent(
        override val contentType: ContentType?,
        val videoId: String?,
        val position: Float?,
        override val mediaType: JsMediaType?,
    ) : PlayerEvent2

    /**
     * Does not override mediaType or contentType, so both read null through the interface even
     * though the event carries a video id.
     */
    data class LifecycleEndEvent(val videoId: String?, val position: Float?, val duration: Long?) : PlayerEvent2

    /**
     * Neither interface property is overridden here, so a ContentBeginEvent always reports null
     * for mediaType and contentType.
     */
    data class ContentBeginEvent(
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

    data class ContentCompleteEvent(
        override val contentType: ContentType?,
        val videoId: String?,
        val position: Float?,
        override val mediaType: JsMediaType?,
    ) : PlayerEvent2

    data class PauseEvent(
        override val contentType: ContentType?,
        val videoId: String?,
        val position: Float?,
        override val mediaType: JsMediaType?,
    ) : PlayerEvent2

    /**
     * isLiveStream is a non-null Boolean here, whereas most other events hold it as Boolean?.
     */
    data class ErrorEvent(
        val errorType: String?,
        val errorMessage: String?,
        val assetId: String?,
        val assetType: String?,
        val assetTitle: String?,
        val assetLength: Long?,
        val isLiveStream: Boolean,
        val errorDetails: String?,
    ) : PlayerEvent2

    /**
     * Nothing requires toPosition to be greater than fromPosition, so a seek back from 30.5 to
     * 10.0 is stored as fromPosition 30.5 and toPosition 10.0.
     */
    data class PositionSeekEvent(val fromPosition: Float, val toPosition: Float) : PlayerEvent2

    data class AdRollStartEvent(
        override val contentType: ContentType?,
        val videoId: String?,
        val position: Float?,
        override val mediaType: JsMediaType?,
    ) : PlayerEvent2

    data class AdRollEndEvent(val rollName: String?, val adId: String?) : PlayerEvent2

    data class AdBeginEvent(val rollName: String?, val adId: String?, val adDuration: Long?) : PlayerEvent2

    /**
     * requiredSubscription defaults to null but comes before tvShowId, which has no default. A
     * caller that leaves it out must therefore pass tvShowId by name.
     */
    data class ActionRequiredEvent(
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
     * Each object is a single instance with no fields, so every occurrence of one of these events
     * is the same value, and `==` and `is` checks agree.
     */
    object PlayRequestEvent : PlayerEvent2
    object StopRequestEvent : PlayerEvent2
    object SkipAdEvent : PlayerEvent2
    object ReadyEvent : PlayerEvent2
    object MuteEvent : PlayerEvent2
    object FullscreenEvent : PlayerEvent2
    object ResumeEvent : PlayerEvent2
    object StallStartedEvent : PlayerEvent2
    object StallEndedEvent : PlayerEvent2
    object AdClickThroughEvent : PlayerEvent2
    object AdErrorEvent : PlayerEvent2
    object AdCompleteEvent : PlayerEvent2

    /**
     * Both app lifecycle events override mediaType but not contentType, which stays null.
     */
    data class AppBackgroundedEvent(val assetId: String?, val agofCode: String?, override val mediaType: JsMediaType?) : PlayerEvent2
    data class AppForegroundedEvent(val assetId: String?, val agofCode: String?, override val mediaType: JsMediaType?) : PlayerEvent2
}
