package com.velririx.mdsclient.vas30.model.urls

import com.google.c.a.c_2

data class AdaptiveStreamType(

    @c_2(a = "deliveryTypes")
    var deliveryTypes: Map<String, DeliveryType>? = null,

        @c_2(a = "name")
        var name: String? = null

)
