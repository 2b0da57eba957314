/*
 * A suspending source of an advertising ID, with failures carried in the Result.
 */
package app.advertising3

interface AdvertisingIdFetcher {
	suspend fun fetchAdvertisingId(): Result<AdvertisingId>
}
