/*
 * Named stream type whose delivery options are a string-keyed map read from the "deliveryTypes"
 * JSON key.
 */
package com.velririx.mdsclient.vas30.model.urls

import com.google.gson.annotations.SerializedName as c_2

data class AdaptiveStreamType(

    @c_2("deliveryTypes")
    var deliveryTypes: Map<String, DeliveryType>? = null,

        @c_2("name")
        var name: String? = null

)
