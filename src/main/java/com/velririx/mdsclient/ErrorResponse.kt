/*
 * Gson model of an error's status, code and title, destructured in that order.
 */
package com.velririx.mdsclient

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
        @SerializedName("status")
        var status: Int? = 0,
        @SerializedName("code")
        var code: Int? = null,
        @SerializedName("title")
        var title: String? = null)
