package com.velririx.vvsplayer.toolkit

import app.player3.defaultJson
import logging.Logger
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import kotlinx.serialization.SerializationException

class EntitlementJwtParser {

    fun parseEntitlementJwt(jsonObjectWrapper: JsonObjectWrapper): String? {
        val jsonString = jsonObjectWrapper.jsonString

        // A decode failure yields null; only SerializationException is caught, so other exceptions
        // reach the caller.
        val entitlementJwtWrapper = try {
            defaultJson.decodeFromString(EntitlementJwtWrapper.serializer(), jsonString)
        } catch (e: SerializationException) {
            // The JSON may carry the entitlement token, so it is not written to the log
            Logger.error(e, "Can't decode JSON string")
            null
        }

        return entitlementJwtWrapper?.entitlementJwt
    }
}
