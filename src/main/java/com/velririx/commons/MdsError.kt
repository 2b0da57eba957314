/*
 * Defines MdsError, a VvsError that pairs an integer status with an optional message, along with
 * named constants for every code it knows. Positive statuses from 11 to 19 report blocked videos,
 * invalid keys or ids, and DRM license problems. Negative codes from -6002 to -6023 describe a VAS
 * response that is empty, cannot be parsed or lacks a required record. The one-argument
 * constructor fills in the message through codeToMessageMap, while the two-argument constructor
 * takes the message as given. @Keep stops code shrinking from removing or renaming the class and
 * its two constant holders.
 */
package com.velririx.commons

import android.support.annotation.Keep

/**
 * MdsError lists error status codes returned by MDS in the response body along with mapping to human-readable info
 */
@Keep
class MdsError : VvsError {
    /**
     * The message comes from codeToMessageMap, so a status with no entry, such as OK (0) or
     * MIMETYPE_MISSING (-6023), leaves the message null.
     */
    internal constructor(status: Int) : super(status, codeToMessageMap(status))

    /**
     * Skips the lookup, so a caller can attach detail text, or null, for any status.
     */
    internal constructor(status: Int, message: String?) : super(status, message)

    companion object {

        // Returns fixed text for each listed value; anything else, including 18, -6006 and -6023,
        // falls through to else and yields null.
        fun codeToMessageMap(status: Int): String? {
            return when (status) {
                19 -> "DRM license request is malformed or license is missing"
                -6022 -> "Server token is missing in the response from VAS server"
                -6021 -> "Protocols array is missing in the response from VAS server"
                -6020 -> "Error code is missing at error response from VAS can not be parsed"
                -6019 -> "No suitable DRM container found in sources"
                -6018 -> "DRM record is missing in the response from VAS server"
                -6017 -> "DRM token is missing in the response from VAS server"
                -6016 -> "DRM type is missing in the response from VAS server"
                -6015 -> "DRM licence acquisition url is missing in the response from VAS server"
                -6014 -> "Adaptive stream URL is missing in the response from VAS server"
                -6013 -> "Adaptive stream delivery types record is missing in the response from VAS server"
                -6012 -> "Source URLs are missing in the response from VAS server"
                -6011 -> "Source URL is missing in the response from VAS server"
                -6010 -> "Sources record is missing in the response from VAS server"
                -6009 -> "Error response from VAS can not be parsed"
                -6008 -> "Response from VAS can not be parsed"
                -6007 -> "Response from VAS is empty"
                -6005 -> "Sources array is empty"
                -6004 -> "No suitable streaming protocol found in sources"
                -6003 -> "Protocols array is empty"
                -6002 -> "Source ID is missing in the response from VAS server"
                17 -> "Invalid sourced id"
                16 -> "Invalid server key"
                15 -> "Invalid client key"
                14 -> "Video is FSK blocked"
                13 -> "Video is DRM blocked"
                12 -> "Video is geo blocked"
                11 -> "This video is restricted by editor"
                else -> null
            }
        }
    }

    /**
     * Names the positive statuses matched above; OK has no text, so building an MdsError from it
     * gives a null message.
     */
    @Keep
    object StatusCode {

        const val OK = 0
        const val EDITOR_RESTRICTED: Int = 11
        const val GEO_BLOCKED: Int = 12
        const val DRM_BLOCKED: Int = 13
        const val FSK_BLOCKED: Int = 14
        const val INVALID_CLIENT_KEY: Int = 15
        const val INVALID_SERVER_KEY: Int = 16
        const val INVALID_SOURCE_ID: Int = 17
        const val DRM_REQUEST_MALFORMED_OR_LICENSE_MISSING: Int = 19
    }

    /**
     * Names the negative codes; -6006 is skipped, and only MIMETYPE_MISSING among these has no
     * entry in codeToMessageMap.
     */
    @Keep
    object ErrorCode {

        const val SOURCE_ID_MISSING: Int = -6002
        const val EMPTY_PROTOCOLS_ARRAY: Int = -6003
        const val NO_SUITABLE_STREAMING_PROTOCOL: Int = -6004
        const val EMPTY_SOURCES_ARRAY: Int = -6005
        const val EMPTY_RESPONSE: Int = -6007
        const val RESPONSE_CANNOT_BE_PARSED: Int = -6008
        const val MALFORMED_ERROR_RESPONSE: Int = -6009
        const val SOURCES_MISSING: Int = -6010
        const val SOURCE_URL_MISSING: Int = -6011
        const val SOURCE_URLS_MISSING: Int = -6012
        const val DELIVERY_TYPES_MISSING: Int = -6013
        const val DELIVERY_TYPE_URL_MISSING: Int = -6014
        const val DRM_LICENSE_ACQUISITION_URL_MISSING : Int = -6015
        const val DRM_TYPE_MISSING: Int = -6016
        const val DRM_TOKEN_MISSING: Int = -6017
        const val DRM_CONTAINER_MISSING: Int = -6018
        const val NO_SUITABLE_DRM_CONTAINER: Int = -6019
        const val ERROR_CODE_MISSING: Int = -6020
        const val PROTOCOLS_ARRAY_MISSING: Int = -6021
        const val SERVER_TOKEN_MISSING :Int = -6022
        const val MIMETYPE_MISSING: Int = -6023
    }
}
