/*
 * Top-level error body; a null error yields MdsError -6009.
 */
package com.velririx.mdsclient

import com.google.gson.annotations.SerializedName

data class VasErrorResponse(@SerializedName("error")
                            var error: ErrorResponse? = null)
