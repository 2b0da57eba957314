/*
 * Receives JSON messages posted by the consent WebView, reads each message's topic and routes it
 * to parsing, storage, display and dispatch. Vendor and purpose payloads are cached in two fields
 * and persisted through CmpStorage, then reduced to boolean flags published in state. Topics that
 * end or skip the consent dialog forward the cached lists to ConsentSynchronizer with the
 * all-vendors scope, while a Consents message forwards them with the consents-only scope. Cached
 * lists start empty and are replaced only by Vendors and Purposes messages, so a dispatch that
 * comes before those messages sends empty data.
 */
package app.cmp

import app.cmp.CmpModel.CmpTopic
import app.cmp.CmpModel.ConsentData
import app.cmp.CmpModel.PurposesData
import app.cmp.CmpModel.VendorScope
import app.cmp.CmpModel2 as CmpEvents
import browser.UriConsumer
import de.ixviren.mobile.cmp.CmpConsents
import android.webkit.JavascriptInterface
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CmpBridge(
    private val cmpDisplayState: CmpDisplayState,
    private val mobileCMPDataStore: CmpStorage,
    private val browser: UriConsumer,
    private val cmpTrackersDispatcher: ConsentSynchronizer,
) {

    interface Listener {
        fun onConfirmed()
        fun onSaved()
    }

    private val logger by cmpLogger()
    /**
     * Every flag starts as null and stays null until its topic arrives, so observers can tell an
     * unknown value from an explicit false; each update copies only the fields its topic owns.
     */
    private val mutableState = MutableStateFlow(
        CmpConsents(
            hasCustomPurposeUniversalIdConsent = null,
            hasTcfLiveRampVendorConsent = null,
            hasUkTreadDeskVendorConsent = null,
            hasStoragePurposeConsent = null,
            tcString = null,
        ),
    )

    val state = mutableState.asStateFlow()

    /**
     * Only one listener is held: setListener replaces any previous one, and after clearListener
     * the Confirmed and Saved topics still hide the dialog and dispatch but notify no one.
     */
    private var listener: Listener? = null

    /**
     * Latest vendor consents received from the WebView.
     */
    private var vendors: List<ConsentData> = emptyList()
    /**
     * Starts with two empty lists, so a Consents message or a dispatch before any Purposes message
     * passes empty purpose data.
     */
    private var purposes = PurposesData(emptyList(), emptyList())

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun clearListener() {
        listener = null
    }

    /**
     * The WebView's JavaScript bridge runs such methods on a background thread, not the main
     * thread; a null payload is ignored.
     */
    @JavascriptInterface
    fun postMessage(payloadContent: String?) {
        logger.logWarning { "Chromium Native postMessage : $payloadContent" }
        if (payloadContent == null) {
            return
        }

        handleMessage(payloadContent)
    }

    private fun handleMessage(payloadContent: String) {
        val parser = CmpEvents.parser
        // A payload whose topic cannot be parsed is dropped with no further handling.
        val topic = parser.parseTopic(payloadContent) ?: return
        logger.logWarning { "Handling callback for $topic" }
        when (topic) {
            CmpTopic.Init -> {
                logger.logWarning { "CMPTopic.Init" }
                val initEvent = parser.parseInitEvent(payloadContent)

                logger.logWarning { "initEvent : $initEvent" }
                mobileCMPDataStore.saveInitEvent(initEvent)
            }

            CmpTopic.Vendors -> {
                // This local list shadows the field; setVendors stores it into the field and
                // storage, and only after that can updateVendorFlags read it.
                val vendors = CmpModel.parseVendors(payloadContent)

                setVendors(vendors)
                updateVendorFlags()
            }

            CmpTopic.Consents -> {
                logger.logWarning { "CMPTopic.Consents" }
                val consentsEvent = parser.parseConsents(payloadContent)

                val otherConsents = consentsEvent?.consents?.get("other")

                // True when any vendor in the "other" group is disabled; a missing event or group
                // yields false.
                val hasUncertifiedVendors = otherConsents?.any { !it.isEnabled } == true
                mobileCMPDataStore.setUncertifiedVendors(hasUncertifiedVendors)

                // The stored value is true when the named entry is absent or disabled, and false
                // only when it is present and enabled.
                val redButtonAdProxyDisabled = otherConsents
                    ?.firstOrNull { it.name == "RedButton AdProxy" }
                    ?.isEnabled != true
                mobileCMPDataStore.setRedButtonAdProxy(redButtonAdProxyDisabled)

                // Use the stored vendors if there are any; otherwise fall back to
                // all vendors carried by this payload.
                val vendorSnapshot = vendors.ifEmpty {
                    (consentsEvent?.consents ?: emptyMap()).values.flatten()
                }
                // Sent with the consents-only scope, unlike the all-vendors dispatch used for
                // Confirmed, Saved and UserActionNotRequired.
                cmpTrackersDispatcher.onConsentChanged(
                    consents = vendorSnapshot,
                    purposesData = purposes,
                    scope = VendorScope.CONSENTS_ONLY,
                )
            }

            CmpTopic.Purposes -> {
                logger.logWarning { "CMPTopic.Purposes $payloadContent" }

                val purposesData = PurposesData(
                    tcfPurposesData = CmpModel3.parser.parseTcfPurposes(payloadContent),
                    customPurposesData = parser.parseCustomPurposes(payloadContent),
                )

                setPurposes(purposesData)
                updatePurposeFlags()
            }

            CmpTopic.InAppTCData -> {
                logger.logWarning { "CMPTopic.InAppTCData" }
                val inAppTCDataEvent = CmpModel3.parser.parseInAppTCDataEvent(payloadContent)

                val inAppTCData = inAppTCDataEvent?.inAppTCData

                logger.logWarning { "inAppTCData : $inAppTCData" }
                // Storage is written only when data is present, but the state below is updated
                // either way, so a payload without data resets tcString to null.
                if (inAppTCData != null) {
                    mobileCMPDataStore.saveInAppTcData(inAppTCData)
                }

                mutableState.update {
                    it.copy(tcString = inAppTCData?.tcString)
                }
            }

            CmpTopic.TcfData -> {
                logger.logWarning { "CMPTopic.TcfData" }
                val tcfPurposes = CmpModel3.parser.parseTcfPurposes(payloadContent)

                // True only when some purpose has the storage purpose id and isConsent set; an
                // empty list gives false, not null.
                mutableState.update {
                    it.copy(
                        hasStoragePurposeConsent = tcfPurposes.any { purpose ->
                            val isStoragePurpose = purpose.id == ConsentPurposeType.StoragePurposeConsent.id
                            isStoragePurpose && purpose.isConsent
                        },
                    )
                }
            }

            CmpTopic.UserActionRequired -> {
                logger.logWarning { "CMPTopic.UserActionRequired" }
                cmpDisplayState.show()
            }

            CmpTopic.UserActionNotRequired -> {
                logger.logWarning { "CMPTopic.UserActionNotRequired" }
                cmpDisplayState.hide()
                sendAllVendors()
            }

            // The order is hide, notify the listener, then dispatch, so the listener runs before
            // the synchronizer receives the final consents.
            CmpTopic.Confirmed -> {
                logger.logWarning { "CMPTopic.Confirmed" }
                cmpDisplayState.hide()
                listener?.onConfirmed()
                sendAllVendors()
            }

            CmpTopic.Saved -> {
                logger.logWarning { "CMPTopic.Saved" }
                cmpDisplayState.hide()
                listener?.onSaved()
                sendAllVendors()
            }

            CmpTopic.OpenUrl -> {
                logger.logWarning { "CMPTopic.OpenUrl" }
                val uri = CmpTopic.parseUri(payloadContent)
                if (uri != null) {
                    logger.logWarning { "Opening an uri: $uri" }
                    browser.accept(uri)
                }
            }
        }
    }

    /**
     * Scans TCF vendors for ids "97" and "21". A later entry with the same id overwrites an
     * earlier one until both flags are true, after which the remaining vendors are skipped.
     * Missing vendors give false, so only "97" enabled yields true and false.
     */
    private fun updateVendorFlags() {
        var uidConsent = false
        var treadDeskConsent = false

        vendors.forEach { vendor ->
            if (uidConsent && treadDeskConsent) return@forEach

            if (vendor.isTcfType() && vendor.id == "97") {
                uidConsent = vendor.isEnabled
            } else if (vendor.isTcfType() && vendor.id == "21") {
                treadDeskConsent = vendor.isEnabled
            }
        }

        mutableState.update {
            it.copy(
                hasTcfLiveRampVendorConsent = uidConsent,
                hasUkTreadDeskVendorConsent = treadDeskConsent,
            )
        }
    }

    /**
     * The published flag needs both custom purposes, so serving true and targeting false gives
     * false. Ids match by case-insensitive substring, and once both flags are true the rest of the
     * list is skipped.
     */
    private fun updatePurposeFlags() {
        var servingIdConsent = false
        var targetingIdConsent = false

        purposes.customPurposesData.forEach { purpose ->
            if (servingIdConsent && targetingIdConsent) return@forEach

            if (purpose.id.contains("adServingUniversalIds", ignoreCase = true)) {
                servingIdConsent = purpose.consent
            } else if (purpose.id.contains("adTargetingUniversalIds", ignoreCase = true)) {
                targetingIdConsent = purpose.consent
            }
        }

        mutableState.update {
            it.copy(
                hasCustomPurposeUniversalIdConsent = servingIdConsent && targetingIdConsent,
            )
        }
    }

    private fun setVendors(value: List<ConsentData>) {
        vendors = value
        mobileCMPDataStore.saveVendorConsents(value)
    }

    private fun setPurposes(value: PurposesData) {
        purposes = value
        mobileCMPDataStore.savePurposes(value)
    }

    /** Forwards the latest stored vendors and purposes to the dispatcher with the
     * [VendorScope.ALL_VENDORS] scope. */
    private fun sendAllVendors() {
        cmpTrackersDispatcher.onConsentChanged(vendors, purposes, VendorScope.ALL_VENDORS)
    }
}
