/*
 * Persists CMP state in the default preferences store and reads it back, serving as the app's
 * TcfConsent source. Parsed init events, purposes, vendor consents and in-app TC data go in
 * through the save methods, and the getters return them with fallbacks when nothing is stored.
 * Purposes and vendor consents are held as JSON text written by JsonHolder, while TC fields go
 * under the key names taken from CmpModel3.TcfKey. Nothing is cached in memory, so each getter
 * sees the latest write.
 */
package app.cmp

import app.consent.TcfConsent
import kotlinx.serialization.builtins.ListSerializer
import preferences.PreferencesProvider
import serialization.JsonHolder

class CmpStorage(storageFactory: PreferencesProvider) : TcfConsent {

    private val storage = storageFactory.getDefaultStore()

    /**
     * Reads as true until setRedButtonAdProxy stores a value.
     */
    override fun isApplicable(): Boolean = storage.getBoolean(RED_BUTTON_AD_PROXY_KEY, true)

    /**
     * Reads as true until setUncertifiedVendors stores a value.
     */
    override fun isConsentGiven(): Boolean = storage.getBoolean(KEY_UNCERTIFIED_VENDORS, true)

    /** The consent value is the stored TC string. */
    override fun getConsentValue(): String = getTCFString()

    /**
     * Reads the same key that saveInAppTcData writes the TC string to.
     */
    override fun getTCFString(default: String): String = storage.getString(
        CmpModel3.TcfKey.TCString.key,
        default
    )

    /**
     * Renames the stored ids to cmpUcId and cmpUcInstance; an id that was never stored is left
     * out, so the map may be empty.
     */
    internal fun getCmpIds(): Map<String, String> {
        return buildMap {
            storage.getStringOrNull("cmpControllerId")?.let { put("cmpUcId", it) }
            storage.getStringOrNull("cmpSettingsId")?.let { put("cmpUcInstance", it) }
        }
    }

    /**
     * Both a missing value and JSON that fails to decode give empty PurposesData rather than an
     * exception.
     */
    internal fun getCmpPurposes(): CmpModel.PurposesData {
        return storage.getStringOrNull("cmpPurposesData")?.let { stored ->
            runCatching {
                JsonHolder.json()
                    .decodeFromString(CmpModel.PurposesData.serializer(), stored)
            }.getOrNull()
        } ?: CmpModel.PurposesData(emptyList(), emptyList())
    }

    /**
     * Decoding errors are swallowed with runCatching, so unreadable stored JSON reads back the
     * same as no data.
     */
    internal fun getVendorConsents(): List<CmpModel.ConsentData> {
        return storage.getStringOrNull("cmpVendorConsents")?.let { stored ->
            runCatching {
                JsonHolder.json().decodeFromString(ListSerializer(CmpModel.ConsentData.serializer()), stored)
            }.getOrNull()
        } ?: emptyList()
    }

    /**
     * Writes the two ids that getCmpIds later reads back under other names.
     */
    internal fun saveInitEvent(initEvent: CmpModel2.InitEvent?) {
        storage.putString("cmpControllerId", initEvent?.controllerId)
        storage.putString("cmpSettingsId", initEvent?.settingsId)
    }

    internal fun setRedButtonAdProxy(npaRedButton: Boolean) {
        storage.putBoolean(RED_BUTTON_AD_PROXY_KEY, npaRedButton)
    }

    /**
     * If encoding fails, nothing is written and the previously stored purposes remain.
     */
    internal fun savePurposes(data: CmpModel.PurposesData) {
        runCatching {
            JsonHolder.json().encodeToString(CmpModel.PurposesData.serializer(), data)
        }.onSuccess {
            storage.putString("cmpPurposesData", it)
        }
    }

    /**
     * Writes every TC field on each call; missing ints are stored as -1 and missing strings as "",
     * so values from an earlier call never survive.
     */
    internal fun saveInAppTcData(inAppTCData: CmpModel3.InAppTCData) {
        storage.putInt(CmpModel3.TcfKey.CmpSdkId.key, inAppTCData.cmpId ?: -1)
        storage.putInt(CmpModel3.TcfKey.CmpSdkVersion.key, inAppTCData.cmpVersion ?: -1)
        storage.putInt(CmpModel3.TcfKey.PolicyVersion.key, inAppTCData.tcfPolicyVersion ?: -1)
        // Both null and false store 0; only an explicit true stores 1.
        storage.putInt(
            CmpModel3.TcfKey.GDPRApplies.key,
            if (inAppTCData.gdprApplies == true) {
                1
            } else {
                0
            }
        )

        // A null publisher country code is stored as "".
        storage.putString(CmpModel3.TcfKey.PublisherCC.key, inAppTCData.publisherCC ?: "")
        storage.putInt(
            CmpModel3.TcfKey.PurposeOneTreatment.key,
            if (inAppTCData.purposeOneTreatment == true) {
                1
            } else {
                0
            }
        )
        storage.putInt(
            CmpModel3.TcfKey.UseNonStandardStacks.key,
            if (inAppTCData.useNonStandardStacks == true) {
                1
            } else {
                0
            }
        )

        storage.putString(CmpModel3.TcfKey.TCString.key, inAppTCData.tcString ?: "")
        storage.putString(
            CmpModel3.TcfKey.VendorConsents.key,
            inAppTCData.vendorConsents ?: ""
        )
        storage.putString(
            CmpModel3.TcfKey.VendorLegitimateInterests.key,
            inAppTCData.vendorLegitimateInterests ?: ""
        )
        storage.putString(
            CmpModel3.TcfKey.PurposeConsents.key,
            inAppTCData.purposeConsents ?: ""
        )
        storage.putString(
            CmpModel3.TcfKey.PurposeLegitimateInterests.key,
            inAppTCData.purposeLegitimateInterests ?: ""
        )
        storage.putString(
            CmpModel3.TcfKey.SpecialFeaturesOptIns.key,
            inAppTCData.specialFeatureOptions ?: ""
        )
        storage.putString(
            CmpModel3.TcfKey.PublisherConsent.key,
            inAppTCData.publisherConsent ?: ""
        )
        storage.putString(
            CmpModel3.TcfKey.PublisherLegitimateInterests.key,
            inAppTCData.publisherLegitimateInterests ?: ""
        )
        storage.putString(
            CmpModel3.TcfKey.PublisherCustomPurposesConsents.key,
            inAppTCData.publisherCustomPurposesConsents ?: ""
        )
        storage.putString(
            CmpModel3.TcfKey.PublisherCustomPurposesInterests.key,
            inAppTCData.publisherCustomPurposesInterests ?: ""
        )
    }

    internal fun setUncertifiedVendors(uncertifiedVendors: Boolean) {
        storage.putBoolean(KEY_UNCERTIFIED_VENDORS, uncertifiedVendors)
    }

    /**
     * As with savePurposes, a failed encode leaves the old list in place.
     */
    internal fun saveVendorConsents(consents: List<CmpModel.ConsentData>) {
        runCatching {
            JsonHolder.json().encodeToString(ListSerializer(CmpModel.ConsentData.serializer()), consents)
        }.onSuccess {
            storage.putString("cmpVendorConsents", it)
        }
    }

    /**
     * Preference keys for the two flags, which both read as true until set.
     */
    private companion object {
        const val KEY_UNCERTIFIED_VENDORS = "uncertified_vendors"
        const val RED_BUTTON_AD_PROXY_KEY = "red_button_ad_proxy"
    }
}
