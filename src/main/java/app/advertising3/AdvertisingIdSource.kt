/*
 * Offers a non-suspending read of the ID value and a suspending fetch of the full ID.
 */
package app.advertising3

interface AdvertisingIdSource {

	fun getAdvertisingId(): String?

	suspend fun fetchAdvertisingId(): Result<AdvertisingId>
}
