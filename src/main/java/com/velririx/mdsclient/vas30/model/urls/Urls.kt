/*
 * Holds AdaptiveStreamType entries keyed by string; mutableMapOf returns a LinkedHashMap, so
 * insertion order is kept.
 */
package com.velririx.mdsclient.vas30.model.urls

class Urls {
    val map: MutableMap<String, AdaptiveStreamType> = mutableMapOf()
}
