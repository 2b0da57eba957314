package com.velririx.mdsclient.vas30.model.urls

import com.google.c.a.c_2

/**
 * drm, url and cdn can each be null independently of the others.
 */
data class DeliveryType(

    @c_2(a = "drm")
    var drm: Drm? = null,

    @c_2(a = "url")
        var url: String? = null,

    @c_2(a = "cdn")
        var cdn: String? = null
)
