/*
 * Reads the bridge wrapper's JSON text into AdUnitWrapper with the shared defaultJson settings and
 * returns its ad.
 */
package com.velririx.vvsplayer.toolkit

import app.player3.defaultJson
import logging.Logger
import com.velririx.commons.models.output.AdUnit
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.serialization.SerializationException

class AdUnitParser {

    fun parseAdUnit(jsonObjectWrapper: JsonObjectWrapper): AdUnit? {
        val jsonString = jsonObjectWrapper.jsonString

        val adUnitWrapper = try {
            defaultJson.decodeFromString(AdUnitWrapper.serializer(), jsonString)
        } catch (e: SerializationException) {
            Logger.error(e, "Can't decode JSON string: $jsonString")
            Logger.error("AdUnitWrapper process error: ${e} ")
            null
        }

        return adUnitWrapper?.ad
    }
}
