/*
 * One delivery option: a stream URL, a CDN label and Drm details, each nullable and mapped from
 * JSON by Gson.
 */
package com.velririx.mdsclient.vas30.model.urls

import com.google.gson.annotations.SerializedName as c_2
import com.velririx.mdsclient.Drm

data class DeliveryType(

    @c_2("drm")
    var drm: Drm? = null,

    @c_2("url")
        var url: String? = null,

    @c_2("cdn")
        var cdn: String? = null
)
