/*
 * Reads the advertising id and limit-ad-tracking flag from secure settings into an AdvertisingId,
 * and returns any thrown exception as a failed Result.
 */
package app.advertising2

import android.content.Context
import android.provider.Settings
import app.advertising3.AdvertisingId
import app.advertising3.AdvertisingIdException
import app.advertising3.AdvertisingIdFetcher

class AdvertisingIdProvider(
    private val context: Context,
) : AdvertisingIdFetcher {
    override suspend fun fetchAdvertisingId(): Result<AdvertisingId> {
        return runCatching {
            val contentResolver = context.contentResolver
            val id = Settings.Secure.getString(contentResolver, "advertising_id")
            // An all-zero id means no usable advertising id is available.
            if (id == "00000000-0000-0000-0000-000000000000") throw AdvertisingIdException()
            // A missing setting defaults to 0, giving false.
            val isEnabled = Settings.Secure.getInt(contentResolver, "limit_ad_tracking", 0) != 0
            // A null id makes the !! throw, so it also ends as a failed Result.
            AdvertisingId(id!!, "afai", isEnabled)
        }
    }
}
