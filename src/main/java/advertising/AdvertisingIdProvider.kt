/*
 * Reads the advertising id through Google Play services' AdvertisingIdClient and wraps it, tagged
 * "aaid", with the limit-ad-tracking flag into a Result.
 */
package advertising

import android.content.Context
import app.advertising3.AdvertisingId
import app.advertising3.AdvertisingIdException
import app.advertising3.AdvertisingIdFetcher
import com.google.android.gms.ads.identifier.AdvertisingIdClient

/**
 * Provider for advertising id.
 */
class AdvertisingIdProvider(
    private val context: Context
) : AdvertisingIdFetcher {

    override suspend fun fetchAdvertisingId(): Result<AdvertisingId> = runCatching {
        val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
        // A null id throws, so runCatching yields a failure rather than an empty id.
        val advertisingId = adInfo.id ?: throw AdvertisingIdException()
        AdvertisingId(
            value = advertisingId,
            ifaType = "aaid",
            limitedTracking = adInfo.isLimitAdTrackingEnabled
        )
    }
}
