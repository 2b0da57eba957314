package com.velririx.mdsclient.vas_live.model.urls

/**
 * Provides access to the use of a non-fixed field name for the json data
 * which uses the stream type name as the field name.
 */
class Urls {
    /**
     * Keyed by stream type name; mutableMapOf also keeps insertion order.
     */
    val map = mutableMapOf<String, AdaptiveStreamType>()
}
