/*
 * Request body for the protocols call, carrying the access token, client token and clip id under
 * snake_case JSON keys.
 */
package com.velririx.mdsclient.vas30.model.protocols

import com.google.gson.annotations.SerializedName as c_2

data class ProtocolsRequest(

	@c_2("access_token")
	var accessToken: String? = null,

	@c_2("client_token")
	var clientToken: String? = null,

	@c_2("clip_id")
	var clipId: String? = null
)
