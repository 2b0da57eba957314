/*
 * Holds an advertising ID value with its optional type and limited-tracking flag.
 */
package app.advertising3

data class AdvertisingId(
	val value: String,
	val ifaType: String?,
	val limitedTracking: Boolean
)
