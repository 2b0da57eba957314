/*
 * Holds Protocol entries keyed by string; LinkedHashMap keeps them in insertion order when
 * iterated.
 */
package com.velririx.mdsclient.vas30.model.protocols

class Protocols {
	val map = LinkedHashMap<String, Protocol>()
}
