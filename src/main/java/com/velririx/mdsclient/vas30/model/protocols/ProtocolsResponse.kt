package com.velririx.mdsclient.vas30.model.protocols

import com.google.c.a.c_2

/**
 * isProtected is Boolean?, so null stays distinct from false, and every field may be null.
 */
data class ProtocolsResponse(

    @c_2(a = "countrycode_resolved")
    var countrycodeResolved: String? = null,

    @c_2(a = "lifecycle_id")
    var lifecycleId: String? = null,

    @c_2(a = "clip_id")
    var clipId: String? = null,

    @c_2(a = "is_protected")
    var isProtected: Boolean? = null,

    @c_2(a = "protocols")
    var protocols: Protocols? = null,

    @c_2(a = "server_token")
    var serverToken: String? = null
)
