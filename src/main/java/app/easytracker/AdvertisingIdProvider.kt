/*
 * Supplies an advertising id. It reads the id through AdvertisingIdClient when the availability
 * check returns ConnectionResult.SUCCESS, and from the system secure settings otherwise. Both
 * paths yield null when ad tracking is limited.
 */
package app.easytracker

import android.content.Context
import android.provider.Settings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.ConnectionResult

internal class AdvertisingIdProvider(
    private val context: Context,
    private val onError: (Throwable) -> Unit,
) : AdvertisingIdSource {

    private fun fetchAdvertisingId(): String? {
        return try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (advertisingIdInfo?.isLimitAdTrackingEnabled == true) {
                null
            } else {
                advertisingIdInfo?.id
            }
        } catch (e: Throwable) {
            // Any Throwable, including Errors, goes to onError and becomes a null id instead of
            // propagating.
            onError(e)
            null
        }
    }

    private fun fetchSettingsId(): String? {
        val contentResolver = context.contentResolver

        val advertisingId = Settings.Secure.getString(contentResolver, "advertising_id")
            ?: return null

        // The stored id is also rejected when it equals the constant compared here. The limit flag
        // defaults to 0, treated as not limited, when it is absent.
        return if (advertisingId == "00000000-0000-0000-0000-000000000000") {
            null
        } else if (Settings.Secure.getInt(contentResolver, "limit_ad_tracking", 0) != 0) {
            null
        } else {
            advertisingId
        }
    }

    private val isGooglePlayAvailable: Boolean
        get() = com.google.android.gms.common.a_2.f().g(context) == ConnectionResult.SUCCESS

    override fun get(): String? {
        return if (isGooglePlayAvailable) {
            fetchAdvertisingId()
        } else {
            fetchSettingsId()
        }
    }
}
