/*
 * Converts ad user metadata into a UserData2 payload by copying scalar fields directly and handing
 * nested parts to two helper mappers. Device ids go to DeviceIdMapper and LiveRamp envelopes to
 * LiveRampEnvelopesMapper. Both helpers pass null through, so absent nested data stays null in the
 * output instead of becoming an empty object.
 */
package mapper

import ads4.AdUserMetadata
import ads4.AdUserMetadata.DeviceProvidedId
import ads4.AdUserMetadata.LiveRampEnvelope
import beldato.JsUserDataLiverampEnvelope
import beldato.StreamFormatPayload
import beldato.UserData2

/**
 * The default arguments build fresh helper mappers for each ProfileMapper. Callers can pass other
 * instances instead.
 */
class ProfileMapper(
    private val deviceProvidedIdMapper: DeviceIdMapper = DeviceIdMapper(),
    private val liveRampEnvelopesMapper: LiveRampEnvelopesMapper = LiveRampEnvelopesMapper(),
) {

    /**
     * Several fields change name on the way across. acceptNonCertifiedVendors fills consentString,
     * consent fills tcfConsentString, and limitAdTrackingEnabled fills gdprPrivacy. Matching
     * fields by name alone would therefore pair them wrongly.
     */
    fun mapProfile(input: AdUserMetadata): UserData2 {
        return UserData2(
            adTechPassUserId = input.adTechPassUserId,
            envelopes = liveRampEnvelopesMapper.mapLiveRampEnvelopes(input.liveRampEnvelopes),
            netId = input.netId,
            publisherProvidedId = input.publisherProvidedId,
            adexId = input.adexId,
            yieldLabCookieId = input.yieldLabCookieId,
            consentString = input.acceptNonCertifiedVendors,
            tcfConsentString = input.consent,
            deviceProvidedId = deviceProvidedIdMapper.mapDeviceProvidedId(input.deviceProvidedId),
            gdprPrivacy = input.limitAdTrackingEnabled,
            sevenPassHashedId = input.sevenPassHashedId
        )
    }

    /**
     * A null input returns null. Otherwise the input is copied field by field into a
     * StreamFormatPayload, all fifteen platform ids under the same names.
     */
    class DeviceIdMapper {
        fun mapDeviceProvidedId(input: DeviceProvidedId?): StreamFormatPayload? {
            return input?.let {
                StreamFormatPayload(
                    androidAdvertisingId = input.androidAdvertisingId,
                    appleAdvertisingId = input.appleAdvertisingId,
                    androidAppSetIdScopeDeveloper = input.androidAppSetIdScopeDeveloper,
                    androidAppSetIdScopeApp = input.androidAppSetIdScopeApp,
                    amazonFireOsAdvertisingId = input.amazonFireOsAdvertisingId,
                    rokuAdvertisingId = input.rokuAdvertisingId,
                    lgUniqueDeviceId = input.lgUniqueDeviceId,
                    huaweiOpenAdvertisingId = input.huaweiOpenAdvertisingId,
                    appleVendorId = input.appleVendorId,
                    vidaaAdvertisingId = input.vidaaAdvertisingId,
                    vizioAdvertisingId = input.vizioAdvertisingId,
                    microsoftAdvertisingId = input.microsoftAdvertisingId,
                    titanOSAdvertisingId = input.titanOSAdvertisingId,
                    playstationAdvertisingId = input.playstationAdvertisingId,
                    tizenAdvertisingId = input.tizenAdvertisingId,
                )
            }
        }
    }

    /**
     * A null list returns null and an empty list returns an empty list. Otherwise each envelope's
     * id and value are copied, keeping the input order.
     */
    class LiveRampEnvelopesMapper {
        fun mapLiveRampEnvelopes(input: List<LiveRampEnvelope>?): List<JsUserDataLiverampEnvelope>? {
            return input?.map {
                JsUserDataLiverampEnvelope(
                    id = it.id,
                    `value` = it.value
                )
            }
        }
    }
}
