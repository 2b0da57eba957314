/*
 * Defines the toolkit's player error type, which passes an integer code and a message to VvsError.
 * Its codes come in two groups: positive StatusCode values and negative ErrorCode values in the
 * -6000s. Building it from a code alone resolves the message through codeToMessageMap. The
 * two-argument form keeps the caller's message instead. Codes absent from that map produce a null
 * message.
 */
package com.velririx.commons

import androidx.annotation.Keep

/**
 * Custom [VvsError] class for the Player Toolkit.
 *
 * @param errorCode The error code of this PlayerToolkitError object
 */
@Keep
class PlayerToolkitError : VvsError {

    /**
     * Looks up the message in this class's own table, not in ErrorCodes.errorCodeMessageMapping;
     * for example PlayerToolkitError(12) carries "Video is geo blocked", while
     * PlayerToolkitError(StatusCode.OK) carries null because 0 falls to the else branch.
     */
    constructor(errorCode: Int) : super(errorCode, codeToMessageMap(errorCode))

    /**
     * Skips the lookup entirely, so the caller's message, including null, is used even for codes
     * that have a table entry.
     */
    constructor(errorCode: Int, message: String?) : super(errorCode, message)

    /**
     * Positive codes; the table maps every value here to a message except OK.
     */
    @Keep
    object StatusCode {
        const val OK = 0
        const val EDITOR_RESTRICTED = 11
        const val GEO_BLOCKED = 12
        const val DRM_BLOCKED = 13
        const val FSK_BLOCKED = 14
        const val INVALID_CLIENT_KEY = 15
        const val INVALID_SERVER_KEY = 16
        const val INVALID_SOURCE_ID = 17
        const val DRM_REQUEST_MALFORMED_OR_LICENSE_MISSING = 19
    }

    /**
     * Negative codes in the -6000 range; they do not collide with ErrorCodes' -5001, -7001, -7002,
     * -8001 to -8004 or the -999 unknown code.
     */
    @Keep
    object ErrorCode {
        const val SOURCE_ID_MISSING = -6002

        /** Errors associated with protocols  */
        const val EMPTY_PROTOCOLS_ARRAY = -6003
        const val NO_SUITABLE_STREAMING_PROTOCOL = -6004
        const val EMPTY_SOURCES_ARRAY = -6005
        const val EMPTY_RESPONSE = -6007
        const val RESPONSE_CANNOT_BE_PARSED = -6008
        const val MALFORMED_ERROR_RESPONSE = -6009
        /** Errors associated with sources  */
        const val SOURCES_MISSING = -6010
        const val SOURCE_URL_MISSING = -6011
        const val SOURCE_URLS_MISSING = -6012
        const val DELIVERY_TYPES_MISSING = -6013
        const val DELIVERY_TYPE_URL_MISSING = -6014
        const val DRM_LICENSE_ACQUISITION_URL_MISSING = -6015
        const val DRM_TYPE_MISSING = -6016
        const val DRM_TOKEN_MISSING = -6017
        const val DRM_CONTAINER_MISSING = -6018
        const val NO_SUITABLE_DRM_CONTAINER = -6019
        const val ERROR_CODE_MISSING = -6020
        const val PROTOCOLS_ARRAY_MISSING = -6021
        const val SERVER_TOKEN_MISSING = -6022
        const val MIMETYPE_MISSING = -6023
        const val ENTITLEMENT_MISSING = -6024
    }

    companion object {
        /**
         * Maps a code to fixed text by testing each constant in turn; because every constant here
         * is distinct, at most one branch matches, and unlisted values return null. It sits on the
         * companion, so callers can resolve a message without building an error.
         */
        fun codeToMessageMap(errorCode: Int): String? = when (errorCode) {
            StatusCode.EDITOR_RESTRICTED -> "This video is restricted by editor"
            StatusCode.GEO_BLOCKED -> "Video is geo blocked"
            StatusCode.DRM_BLOCKED -> "Video is DRM blocked"
            StatusCode.FSK_BLOCKED -> "Video is FSK blocked"
            StatusCode.INVALID_CLIENT_KEY -> "Invalid client key"
            StatusCode.INVALID_SERVER_KEY -> "Invalid server key"
            StatusCode.INVALID_SOURCE_ID -> "Invalid sourced id"
            StatusCode.DRM_REQUEST_MALFORMED_OR_LICENSE_MISSING ->
                "DRM license request is malformed or license is missing"
            // From here the branches cover the negative codes; for example -6008 resolves to the
            // response parsing message and -6009 to the error-response parsing message.
            ErrorCode.SOURCE_ID_MISSING -> "Source ID is missing in the response from VAS server"
            ErrorCode.EMPTY_PROTOCOLS_ARRAY -> "Protocols array is empty"
            ErrorCode.NO_SUITABLE_STREAMING_PROTOCOL -> "No suitable streaming protocol found in sources"
            ErrorCode.EMPTY_SOURCES_ARRAY -> "Sources array is empty"
            ErrorCode.EMPTY_RESPONSE -> "Response from VAS is empty"
            ErrorCode.RESPONSE_CANNOT_BE_PARSED -> "Response from VAS can not be parsed"
            ErrorCode.MALFORMED_ERROR_RESPONSE -> "Error response from VAS can not be parsed"
            ErrorCode.SOURCES_MISSING -> "Sources record is missing in the response from VAS server"
            ErrorCode.SOURCE_URL_MISSING -> "Source URL is missing in the response from VAS server"
            ErrorCode.SOURCE_URLS_MISSING -> "Source URLs are missing in the response from VAS server"
            ErrorCode.DELIVERY_TYPES_MISSING ->
                "Adaptive stream delivery types record is missing in the response from VAS server"
            ErrorCode.DELIVERY_TYPE_URL_MISSING ->
                "Adaptive stream URL is missing in the response from VAS server"
            ErrorCode.DRM_LICENSE_ACQUISITION_URL_MISSING ->
                "DRM licence acquisition url is missing in the response from VAS server"
            ErrorCode.DRM_TYPE_MISSING -> "DRM type is missing in the response from VAS server"
            ErrorCode.DRM_TOKEN_MISSING -> "DRM token is missing in the response from VAS server"
            ErrorCode.DRM_CONTAINER_MISSING -> "DRM record is missing in the response from VAS server"
            ErrorCode.NO_SUITABLE_DRM_CONTAINER -> "No suitable DRM container found in sources"
            ErrorCode.ERROR_CODE_MISSING ->
                "Error code is missing at error response from VAS can not be parsed"
            ErrorCode.PROTOCOLS_ARRAY_MISSING ->
                "Protocols array is missing in the response from VAS server"
            // After this branch, every other Int, including any ErrorCode constant not listed
            // above, reaches else and yields null.
            ErrorCode.SERVER_TOKEN_MISSING ->
                "Server token is missing in the response from VAS server"
            else -> null
        }
    }
}
