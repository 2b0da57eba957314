/*
 * Each entry spells its wire name twice, once in SerialName for decoding and once in jsName for
 * passing on. For every entry the two strings are equal, so editing only one makes a decoded event
 * go out under a different name than it arrived with.
 */
package de.ixviren.player.core.models.js.tracking

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Names of the tracking events the JavaScript player sends to the app. Decoded by the SerialName,
 * which is also the [jsName] handed to the source tracker.
 */
@Serializable
enum class JsTrackingEventName(val jsName: String) {
    /**
     * Declaration order only sets ordinals and the order of entries; decoding goes by the
     * SerialName strings alone.
     */
    @SerialName("lifecycleCreate") LIFECYCLE_CREATE("lifecycleCreate"),
    @SerialName("lifecycleStart") LIFECYCLE_START("lifecycleStart"),
    @SerialName("lifecycleAbort") LIFECYCLE_ABORT("lifecycleAbort"),
    @SerialName("lifecycleEnd") LIFECYCLE_END("lifecycleEnd"),
    @SerialName("actionRequired") ACTION_REQUIRED("actionRequired"),
    @SerialName("adBegin") AD_BEGIN("adBegin"),
    @SerialName("adRollStart") AD_ROLL_START("adRollStart"),
    @SerialName("adRollEnd") AD_ROLL_END("adRollEnd"),
    @SerialName("adClickThrough") AD_CLICK_THROUGH("adClickThrough"),
    @SerialName("adError") AD_ERROR("adError"),
    @SerialName("adComplete") AD_COMPLETE("adComplete"),
    @SerialName("error") ERROR("error"),
    @SerialName("contentBegin") CONTENT_BEGIN("contentBegin"),
    @SerialName("contentComplete") CONTENT_COMPLETE("contentComplete"),
    @SerialName("positionChange") POSITION_CHANGE("positionChange"),
    @SerialName("positionSeek") POSITION_SEEK("positionSeek"),
    @SerialName("resume") RESUME("resume"),
    @SerialName("pause") PAUSE("pause"),
    @SerialName("stallStarted") STALL_STARTED("stallStarted"),
    @SerialName("stallEnded") STALL_ENDED("stallEnded"),
    @SerialName("appBackgrounded") APP_BACKGROUNDED("appBackgrounded"),
    @SerialName("appForegrounded") APP_FOREGROUNDED("appForegrounded"),
    /**
     * Only the literal name unknown decodes to this entry; nothing in this enum maps other strings
     * to it.
     */
    @SerialName("unknown") UNKNOWN("unknown"),
}
