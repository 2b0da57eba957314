/*
 * Turns JSON payloads into typed consent models: a list of purposes, or an in-app TC data event.
 * Both parsers look for their content under a "data" object nested inside another "data" object.
 * Both log a JSONException and return an empty result (null or an empty list) instead of throwing.
 * The parsing functions live in the companion object, so callers reach them through the class name
 * or the parser property. TcfKey pairs each entry with an IABTCF_-prefixed key string; nothing in
 * this file reads those keys.
 */
package app.cmp

import logging.Logger
import org.json.JSONObject
import json.getArray
import json.getObject
import json.size
import org.json.JSONException

class CmpModel3 {

    companion object Parser {
        /** The parser itself, for `CmpModel3.parser.parse…(payload)`. */
        val parser: Parser get() = this

        /**
         * Delegates to parseTcfData, so a null payload also gives an empty list here.
         */
        fun parseTcfPurposes(payload: String?): List<TcfPurpose> = parseTcfData(payload)

        // Publisher restrictions are not parsed yet; a fixed placeholder list is returned.
        private fun parsePublisherRestrictions(jsonObject: JSONObject?): List<String> {
            return arrayOf("TODO").toList()
        }

        fun parseInAppTCDataEvent(payload: String): InAppTCDataEvent? {

            return try {

                // If either "data" lookup yields null, the function returns null at once and skips
                // the log call in the catch block.
                val data = JSONObject(payload).getObject("data")?.getObject("data") ?: return null

                // Main data
                val cmpId = data.getInt("cmpId")
                val cmpVersion = data.getInt("cmpVersion")
                val gdprApplies = data.getBoolean("gdprApplies")
                val tcPolicyVersion = data.getInt("tcfPolicyVersion")
                val eventStatus = data.getString("eventStatus")
                val cmpStatus = data.getString("cmpStatus")
                val tCString = data.getString("tcString")

                val isServiceSpecific = data.getBoolean("isServiceSpecific")
                val useNonStandardStacks = data.getBoolean("useNonStandardStacks")
                val purposeOneTreatment = data.getBoolean("purposeOneTreatment")
                val publisherCC = data.getString("publisherCC")

                // The ?. makes the vendor object optional, giving null fields when it is absent.
                // If the object exists but lacks "consents" or "legitimateInterests", getString
                // throws and the whole parse fails.
                val vendorConsents = data.getObject("vendor")?.getString("consents")
                val vendorLegitimateInterests = data.getObject("vendor")?.getString("legitimateInterests")

                val purposeConsents = data.getObject("purpose")?.getString("consents")
                val purposeLegitimateInterests = data.getObject("purpose")?.getString("legitimateInterests")

                // Read directly from data with getString, so this key is required, unlike the
                // values nested under vendor, purpose and publisher.
                val specialFeatureOptions = data.getString("specialFeatureOptins")

                val publisherRestrictions = parsePublisherRestrictions(data.getObject("publisherRestrictions"))
                val publisherConsent = data.getObject("publisher")?.getString("consents")
                val publisherLegitimateInterests = data.getObject("publisher")?.getString("legitimateInterests")

                // Both publisher and customPurposes are optional here, but each value inside a
                // present customPurposes object is required.
                val publisherCustomPurposesConsents = data.getObject("publisher")?.getObject("customPurposes")?.getString("consents")
                val publisherCustomPurposesInterests = data.getObject("publisher")?.getObject("customPurposes")?.getString("legitimateInterests")

                val inAppTCData = InAppTCData(
                    cmpId = cmpId,
                    cmpVersion = cmpVersion,
                    gdprApplies = gdprApplies,
                    tcfPolicyVersion = tcPolicyVersion,
                    eventStatus = eventStatus,
                    cmpStatus = cmpStatus,
                    tcString = tCString,
                    isServiceSpecific = isServiceSpecific,
                    useNonStandardStacks = useNonStandardStacks,
                    purposeOneTreatment = purposeOneTreatment,
                    publisherCC = publisherCC,
                    vendorConsents = vendorConsents,
                    vendorLegitimateInterests = vendorLegitimateInterests,
                    purposeConsents = purposeConsents,
                    purposeLegitimateInterests = purposeLegitimateInterests,
                    specialFeatureOptions = specialFeatureOptions,
                    publisherRestrictions = publisherRestrictions,
                    publisherConsent = publisherConsent,
                    publisherLegitimateInterests = publisherLegitimateInterests,
                    publisherCustomPurposesConsents = publisherCustomPurposesConsents,
                    publisherCustomPurposesInterests = publisherCustomPurposesInterests
                )

                // The event always wraps a non-null InAppTCData on this path; a null result comes
                // only from the early return or the catch.
                InAppTCDataEvent(inAppTCData = inAppTCData)
            } catch (e: JSONException) {
                // Only JSONException is caught; any other exception from parsing
                // reaches the caller.
                Logger.log("CMPModel.InAppTCDataEvent JsonException : $e")
                null
            }
        }

        fun parseTcfData(payload: String?): List<TcfPurpose> {

            // An empty purposes array also yields an empty list, so callers cannot tell these
            // cases apart from the result alone.
            if (payload == null) {
                Logger.log("CMPModel.TcfData payload is null. Returning")
                return emptyList()
            }

            return try {
                val result = ArrayList<TcfPurpose>()

                // The for loop makes let return Unit, which is non-null. The ?: therefore fires
                // only when the lookup chain is null. For example, {"data":{"data":{}}} has no
                // "purposes" array and returns an empty list without logging.
                JSONObject(payload).getObject("data")?.getObject("data")?.getArray("purposes")?.let { purposes ->


                    for (i in 0 until purposes.size()) {
                        // All five keys are required in each entry. One malformed entry sends
                        // control to the catch, which discards the entries already collected and
                        // returns an empty list.
                        purposes.getObject(i).let { purpose ->
                            val id = purpose.getInt("id")
                            val name = purpose.getString("name")
                            val consent = purpose.getBoolean("consent")
                            val legitimateInterestConsent = purpose.getBoolean("legitimateInterestConsent")
                            val stackId = purpose.getInt("stackId")

                            result.add(TcfPurpose(id, consent, name, legitimateInterestConsent, stackId))
                        }
                    }
                } ?: return emptyList()

                // Entries keep the order of the JSON array.
                result
            } catch (e: JSONException) {
                Logger.log("CMPModel.TcfData JsonException : $e")
                emptyList()
            }
        }
    }

    /**
     * The type allows a null inAppTCData, but parseInAppTCDataEvent always supplies one.
     */
    data class InAppTCDataEvent(val inAppTCData: InAppTCData?)

    /**
     * Each key string is the entry name prefixed with IABTCF_, except CmpSdkId, whose string ends
     * in "ID", and PublisherCustomPurposesInterests, whose string uses "LegitimateInterests".
     */
    enum class TcfKey(val key: String) {
        CmpSdkId("IABTCF_CmpSdkID"),
        CmpSdkVersion("IABTCF_CmpSdkVersion"),
        PolicyVersion("IABTCF_PolicyVersion"),
        GDPRApplies("IABTCF_gdprApplies"),
        PublisherCC("IABTCF_PublisherCC"),
        PurposeOneTreatment("IABTCF_PurposeOneTreatment"),
        UseNonStandardStacks("IABTCF_UseNonStandardStacks"),
        TCString("IABTCF_TCString"),  // TC String
        VendorConsents("IABTCF_VendorConsents"),
        VendorLegitimateInterests("IABTCF_VendorLegitimateInterests"),
        PurposeConsents("IABTCF_PurposeConsents"),  // TCF Purpose
        PurposeLegitimateInterests("IABTCF_PurposeLegitimateInterests"),
        SpecialFeaturesOptIns("IABTCF_SpecialFeaturesOptIns"), // TCF Special Features
        PublisherRestrictions("IABTCF_PublisherRestrictions"),
        PublisherConsent("IABTCF_PublisherConsent"),
        PublisherLegitimateInterests("IABTCF_PublisherLegitimateInterests"),
        PublisherCustomPurposesConsents("IABTCF_PublisherCustomPurposesConsents"),
        PublisherCustomPurposesInterests("IABTCF_PublisherCustomPurposesLegitimateInterests")
        ;

        companion object TcfKeyCompanion {
        }
    }

    /**
     * Every property is nullable. In practice the parser leaves only the vendor, purpose and
     * publisher values null; the top-level fields are read with throwing getters.
     */
    data class InAppTCData(
        val cmpId: Int?,
        val cmpVersion: Int?,
        val gdprApplies: Boolean?,
        val tcfPolicyVersion: Int?,
        val eventStatus: String?,
        val cmpStatus: String?,
        val tcString: String?,
        val isServiceSpecific: Boolean?,
        val useNonStandardStacks: Boolean?,
        val purposeOneTreatment: Boolean?,
        val publisherCC: String?,
        val vendorConsents: String?,
        val vendorLegitimateInterests: String?,
        val purposeConsents: String?,
        val purposeLegitimateInterests: String?,
        val specialFeatureOptions: String?,
        val publisherRestrictions: List<String>?,
        val publisherConsent: String?,
        val publisherLegitimateInterests: String?,
        val publisherCustomPurposesConsents: String?,
        val publisherCustomPurposesInterests: String?
    )
}
