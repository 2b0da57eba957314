/*
 * Lists error categories; ErrorEvent sends the chosen constant's lowercase value under the
 * "errorType" key and falls back to OTHER_ERROR when a caller gives no type.
 */
package app.error2

/**
 * Enumeration representing different types of errors.
 *
 */
enum class ErrorType(val value: String) {
    FSK_FORM_ERROR("fsk_form_error"),
    LOGIN_FORM_ERROR("login_form_error"),
    MEMORY_WARNING("memory_warning"),
    MOBILE_DATA_NOT_ACTIVATED_OVERLAY("mobile_data_not_activated_overlay"),
    ORDER_ERROR("order_error"),
    OTHER_ERROR("other_error"),
    PARTNER_CODE_REDEMPTION_FORM_ERROR("partner_code_redemption_form_error"),
    REGISTRATION_FORM_ERROR("registration_form_error"),
    VIDEO_PLAYBACK_ERROR("video_playback_error"),
}
