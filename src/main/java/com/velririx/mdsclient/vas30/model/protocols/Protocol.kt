/*
 * Gson model of one protocol entry: its name plus a list of DRM identifiers.
 */
package com.velririx.mdsclient.vas30.model.protocols

import com.google.gson.annotations.SerializedName as c_2

data class Protocol(

	@c_2("drm")
	var drm: List<String>? = null,

	@c_2("name")
	var name: String? = null
)
