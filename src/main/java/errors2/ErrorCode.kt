/*
 * Error categories, each with a lower snake_case string that identifies it on the JS side. The
 * category is resolved from that string by fromJsName and is turned into a user-facing text by
 * localizedMessage.
 */
package errors2

import android.content.Context
import de.renmezo.oasisplayer.R

/**
 * Each jsName is unique, so the first-match lookup in fromJsName resolves to exactly one constant.
 */
enum class ErrorCode(val jsName: String) {
    UNKNOWN("unknown"),

    // ad errors
    AD("ad"),
    AD_BLOCKED("ad_blocked"),
    AD_NO_SUPPORTED_MEDIAFILE_PROVIDED("ad_no_supported_mediafile_provided"),
    AD_MEDIAFILE_ERROR("ad_mediafile_error"),
    AD_VIEWABILITY_ERROR("ad_viewability_error"),

    // content errors
    CONTENT("content"),
    CONTENT_GEOBLOCKING("content_geoblocking"),
    CONTENT_UNAVAILABLE("content_unavailable"),
    CONTENT_TAKEDOWN("content_takedown"),
    CONTENT_UNKNOWN("content_unknown"),
    CONTENT_YOUTH_PROTECTED("content_youth_protected"),

    // playback engine errors
    PLAYBACK("playback"),
    PLAYBACK_DRM("playback_drm"),
    PLAYBACK_DRM_KEY_SYSTEM_NOT_SUPPORTED("playback_drm_key_system_not_supported"),
    PLAYBACK_DRM_OUTPUT_RESTRICTED("playback_drm_output_restricted"),
    PLAYBACK_NO_SOURCE_PROVIDED("playback_no_source_provided"),
    PLAYBACK_NO_SUPPORTED_SOURCE_PROVIDED("playback_no_supported_source_provided"),
    PLAYBACK_SOURCE_INVALID("playback_source_invalid"),
    PLAYBACK_NETWORK_CONNECTION_PROBLEM("playback_network_connection_problem"),

    // internal errors
    INTERNAL("internal"),
    PLAYER_CONFIG("player_config"),
    CHROMECAST("chromecast"),
    CONTENT_MAX_ALLOWED_ACTIVE_STREAMS("content_max_allowed_active_streams"),
    MAXIMUM_PARALLEL_STREAMS_REACHED("maximum_parallel_streams_reached");

    /**
     * Most codes share error_message_default; only CONTENT_GEOBLOCKING, CONTENT_YOUTH_PROTECTED,
     * CHROMECAST and the two parallel-stream codes get their own string. The when has no else
     * branch, so adding a constant without a branch here fails to compile.
     */
    fun localizedMessage(context: Context): String {
        return when (this) {
            UNKNOWN -> context.getString(R.string.error_message_default)
            AD -> context.getString(R.string.error_message_default)
            AD_BLOCKED -> context.getString(R.string.error_message_default)
            AD_NO_SUPPORTED_MEDIAFILE_PROVIDED -> context.getString(R.string.error_message_default)
            AD_MEDIAFILE_ERROR -> context.getString(R.string.error_message_default)
            AD_VIEWABILITY_ERROR -> context.getString(R.string.error_message_default)
            CONTENT -> context.getString(R.string.error_message_default)
            CONTENT_GEOBLOCKING -> context.getString(R.string.error_message_geolocation)
            CONTENT_UNAVAILABLE -> context.getString(R.string.error_message_default)
            CONTENT_TAKEDOWN -> context.getString(R.string.error_message_default)
            CONTENT_UNKNOWN -> context.getString(R.string.error_message_default)
            CONTENT_YOUTH_PROTECTED -> context.getString(R.string.error_message_fsk_16)
            PLAYBACK -> context.getString(R.string.error_message_default)
            PLAYBACK_DRM -> context.getString(R.string.error_message_default)
            PLAYBACK_DRM_KEY_SYSTEM_NOT_SUPPORTED -> context.getString(R.string.error_message_default)
            PLAYBACK_DRM_OUTPUT_RESTRICTED -> context.getString(R.string.error_message_default)
            PLAYBACK_NO_SOURCE_PROVIDED -> context.getString(R.string.error_message_default)
            PLAYBACK_NO_SUPPORTED_SOURCE_PROVIDED -> context.getString(R.string.error_message_default)
            PLAYBACK_SOURCE_INVALID -> context.getString(R.string.error_message_default)
            PLAYBACK_NETWORK_CONNECTION_PROBLEM -> context.getString(R.string.error_message_default)
            INTERNAL -> context.getString(R.string.error_message_default)
            PLAYER_CONFIG -> context.getString(R.string.error_message_default)
            CHROMECAST -> context.getString(R.string.error_message_chromecast)
            CONTENT_MAX_ALLOWED_ACTIVE_STREAMS -> context.getString(R.string.error_message_parallel_streams)
            MAXIMUM_PARALLEL_STREAMS_REACHED -> context.getString(R.string.error_message_parallel_devices)
        }
    }

    companion object {
        /**
         * The match is exact and case-sensitive: "content_takedown" gives CONTENT_TAKEDOWN, while
         * "Content_Takedown", "foo" or null give the default, UNKNOWN unless the caller passes
         * another. Null never matches, because every jsName is non-null.
         */
        fun fromJsName(jsName: String?, default: ErrorCode = UNKNOWN): ErrorCode {
            return values().firstOrNull { it.jsName == jsName } ?: default
        }
    }
}
