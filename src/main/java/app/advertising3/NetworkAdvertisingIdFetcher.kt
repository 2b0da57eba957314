/*
 * Builds an advertising ID from a network interface's hardware address, formatted as uppercase hex
 * pairs joined by colons, and returns any failure inside a Result.
 */
package app.advertising3

import java.net.NetworkInterface
import java.util.Collections

/**
 * Uses the first non-empty hardware address of the network interfaces as the id.
 */
class NetworkAdvertisingIdFetcher : AdvertisingIdFetcher {

	private fun readMacAddress(): String? {
		for (networkInterface in Collections.list(NetworkInterface.getNetworkInterfaces())) {
			val builder = StringBuilder()
			// Interfaces with a null address are skipped; an empty address leaves the builder
			// empty, so the loop moves on.
			for (byte in networkInterface.hardwareAddress ?: continue) {
				builder.append(String.format("%02X:", byte))
			}
			if (builder.isNotEmpty()) {
				builder.deleteCharAt(builder.length - 1)
				return builder.toString()
			}
		}
		return null
	}

	override suspend fun fetchAdvertisingId(): Result<AdvertisingId> = runCatching {
		AdvertisingId(readMacAddress() ?: throw AdvertisingIdException(), null, false)
	}
}
