/*
 * Defines the consent-platform data types and turns raw JSON event payloads into them. Each
 * topic's type string names an event kind. Open-url payloads are parsed into a Uri, and consent or
 * vendor payloads are parsed into a list of consent records. Parse failures are logged and yield
 * null or an empty list rather than propagating to the caller.
 */
package app.cmp

import android.net.Uri
import org.json.JSONObject
import json.getJsonArray
import json.getJsonObject
import json.optJsonObject
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import logging.Logger

class CmpModel {

    /**
     * One consent entry. categorySlug carries the entry's JSON type field, and
     * legitimateInterestConsent is false when the payload leaves it out.
     */
    @Serializable
    @SerialName("de.ixviren.mobile.cmp.internal.CommonModel.ConsentData")
    data class ConsentData(
        val id: String,
        val name: String,
        val isEnabled: Boolean,
        val legitimateInterestConsent: Boolean,
        val categorySlug: String,
    )

    @Serializable
    @SerialName("de.ixviren.mobile.cmp.internal.CommonModel.PurposesData")
    data class PurposesData(
        val tcfPurposesData: List<TcfPurpose>,
        val customPurposesData: List<CustomPurposesData>,
    )

    /**
     * Each constant's type is the exact event-name string that findByType compares against.
     */
    enum class CmpTopic(val type: String) {
        Init("cmp:initialized"),
        UserActionRequired("cmp:userActionRequired"),
        UserActionNotRequired("cmp:userActionNotRequired"),
        Confirmed("cmp:confirmed"),
        Saved("cmp:saved"),
        Consents("cmp:consents"),
        Vendors("cmp:vendors"),
        InAppTCData("cmp:inAppTCData"),
        OpenUrl("cmp:openUrl"),
        TcfData("cmp:tcfData"),
        Purposes("cmp:purposes");

        companion object {

            /**
             * The match is exact and case-sensitive, so "cmp:saved" gives Saved while "CMP:SAVED"
             * or any unlisted string gives null.
             */
            fun findByType(value: String) = entries.find { it.type == value }

            /**
             * Plain alias of parseOpenUrl.
             */
            fun parseUri(payload: String?): Uri? = parseOpenUrl(payload)

            fun parseOpenUrl(payload: String?): Uri? {
                if (payload == null) {
                    Logger.log("Payload is null. Returning")
                    return null
                }
                return try {
                    // Expects a payload like {"data":{"url":"..."}}. A missing data object returns
                    // null directly, and a missing url makes getString throw, which the catch
                    // below turns into null.
                    val uriStr = (JSONObject(payload).optJsonObject("data") ?: return null).getString("url")
                    Uri.parse(uriStr)
                } catch (e: Exception) {
                    Logger.log("CMPTopic.OpenUrl Exception: $e")
                    null
                }
            }
        }
    }

    companion object {
        /**
         * Vendor payloads go through exactly the same parsing as consents.
         */
        fun parseVendors(payload: String): List<ConsentData> = parseConsents(payload)

        /**
         * Reads the array nested at data.data. A payload without the outer data object yields an
         * empty list.
         */
        fun parseConsents(payload: String): List<ConsentData> {
            return try {
                val jsonBuilder = JSONObject(payload).optJsonObject("data") ?: return emptyList()
                val consentEvents = jsonBuilder.getJsonArray("data")
                val consents = ArrayList<ConsentData>()
                for (i in 0 until consentEvents.length()) {
                    val consentEvent = consentEvents.getJsonObject(i)
                    val id = consentEvent.opt("id") as? String
                    val type = consentEvent.opt("type") as? String
                    val name = consentEvent.opt("name") as? String
                    val isEnabled = consentEvent.getJsonObject("consent").opt("status") as? Boolean
                    val legitimateInterestConsent =
                        consentEvent.optJsonObject("legitimateInterestConsent")?.opt("status") as? Boolean
                    // Entries without an id, name, type or consent status are skipped
                    if (id != null && name != null && isEnabled != null && type != null) {
                        consents.add(
                            ConsentData(id, name, isEnabled, legitimateInterestConsent ?: false, type)
                        )
                    }
                }
                consents.toList()
            } catch (e: Throwable) {
                Logger.log("CMPModel.ConsentsEvent JsonException : $e")
                emptyList()
            }
        }
    }

    enum class VendorScope {
        ALL_VENDORS,
        CONSENTS_ONLY
    }
}
