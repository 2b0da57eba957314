package com.velririx.mdsclient.vas30.model.protocols

import com.google.c.a.c_2

/**
 * All fields default to null, so any of them may be absent.
 */
data class Protocol(

	@c_2(a = "drm")
	var drm: List<String>? = null,

	@c_2(a = "name")
	var name: String? = null
)
