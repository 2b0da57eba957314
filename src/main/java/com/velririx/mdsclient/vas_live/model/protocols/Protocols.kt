package com.velririx.mdsclient.vas_live.model.protocols

/**
 * Provides access to the use of a non-fixed field name for the json data
 * which uses the protocol name as the field name.
 */
class Protocols {
    /**
     * LinkedHashMap keeps protocol entries in insertion order, unlike a plain HashMap.
     */
    val map = LinkedHashMap<String, Protocol>()
}
