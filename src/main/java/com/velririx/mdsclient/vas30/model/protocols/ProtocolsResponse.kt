/*
 * Gson model of the protocols reply: resolved country code, lifecycle and clip ids, a protection
 * flag, a Protocols collection and a server token.
 */
package com.velririx.mdsclient.vas30.model.protocols

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves that
 * property null.
 */
data class ProtocolsResponse(

    @c_2("countrycode_resolved")
    var countrycodeResolved: String? = null,

    @c_2("lifecycle_id")
    var lifecycleId: String? = null,

    @c_2("clip_id")
    var clipId: String? = null,

    @c_2("is_protected")
    var isProtected: Boolean? = null,

    @c_2("protocols")
    var protocols: Protocols? = null,

    @c_2("server_token")
    var serverToken: String? = null
)
