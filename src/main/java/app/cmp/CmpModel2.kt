/*
 * Turns CMP JSON message payloads into typed values: init events, consent events grouped into
 * essential and other, custom purpose lists and topics. Each parser reads the payload with
 * org.json, walks into its nested "data" objects and builds one of the small types declared here
 * or in CmpModel. JSONException is caught inside each parser and logged as a warning, so callers
 * get null or an empty list rather than an exception. The parsers keep no state between calls
 * apart from the shared logger.
 */
package app.cmp

import app.logging.Logger
import app.logging.logger
import org.json.JSONObject
import json.getArray
import json.getObject
import json.optArray
import json.optObject
import org.json.JSONException

internal class CmpModel2 {

    /**
     * Every field is nullable; view is null whenever the "view" string matches no ViewType.
     */
    internal data class InitEvent(
        val view: ViewType?,
        val controllerId: String?,
        val settingsId: String?,
    )

    internal data class ConsentsEvent(
        val view: ViewType?,
        val consents: Map<String, List<CmpModel.ConsentData>>,
    )

    /**
     * Each entry carries the exact wire string it is matched against.
     */
    internal enum class ViewType(val type: String) {
        Splash("splash"),
        Configuration("configuration"),
        None("none");

        companion object {
            /**
             * Matching is exact and case-sensitive, so "Splash" or "" returns null rather than
             * Splash.
             */
            fun fromType(value: String): ViewType? {
                return entries.find { it.type == value }
            }
        }
    }

    internal companion object Parser {
        /** The parser itself, for `CmpModel2.parser.parse…(payload)`. */
        val parser: Parser get() = this


        private val logger: Logger by logger()

        /**
         * Returns null both when the payload has no "data" object and when parsing throws; only
         * the thrown case is logged.
         */
        internal fun parseInitEvent(payload: String): InitEvent? {
            return try {
                JSONObject(payload).optObject("data")?.run {
                    InitEvent(
                        view = ViewType.fromType(optString("view")!!),
                        controllerId = optString("controllerId"),
                        settingsId = optString("settingsId"),
                    )
                }
            } catch (e: JSONException) {
                logger.activeSink()?.logWarning(throwable = null) {
                    "CMPModel.InitEvent JsonException : $e"
                }
                null
            }
        }

        /**
         * Builds a map that always has the keys "essential" and "other" when parsing succeeds; a
         * missing outer "data" object yields null without a log entry.
         */
        internal fun parseConsents(payload: String): ConsentsEvent? {
            return try {
                JSONObject(payload).optObject("data")?.run {
                    // org.json optString gives "" for a missing key, and fromType("") is null, so
                    // an absent view becomes a null view.
                    val view: ViewType? = ViewType.fromType(optString("view")!!)
                    val consents: MutableMap<String, List<CmpModel.ConsentData>> = mutableMapOf()
                    // The consent array sits under a second "data" key inside the outer "data"
                    // object.
                    this.getArray("data").run {
                        // Entries missing id, category, name or consent status are skipped
                        val essential = mutableListOf<CmpModel.ConsentData>()
                        val other = mutableListOf<CmpModel.ConsentData>()
                        for (i in 0 until length()) {
                            val consentData = getObject(i)
                            // The as? casts drop values of the wrong JSON type, so an id sent as
                            // the number 42 becomes null and the entry is skipped.
                            val id = consentData.opt("id") as? String
                            val category =
                                consentData.opt("categorySlug") as? String
                            val name = consentData.opt("name") as? String
                            val status = consentData.getObject("consent")
                                .opt("status") as? Boolean
                            // Legitimate interest is optional; a missing object or non-boolean
                            // status is stored as false.
                            val legitimateInterestConsentStatus =
                                (consentData.optObject("legitimateInterestConsent")?.opt("status") as? Boolean)

                            if (id != null && category != null && name != null && status != null) {
                                // Only the exact slug "essential" goes to the essential list; any
                                // other slug, such as "marketing", lands in other.
                                if (category == "essential") {
                                    essential.add(
                                        CmpModel.ConsentData(
                                            id = id,
                                            name = name,
                                            isEnabled = status,
                                            legitimateInterestConsent = legitimateInterestConsentStatus
                                                ?: false,
                                            categorySlug = category,
                                        )
                                    )
                                } else {
                                    other.add(
                                        CmpModel.ConsentData(
                                            id = id,
                                            name = name,
                                            isEnabled = status,
                                            legitimateInterestConsent = legitimateInterestConsentStatus
                                                ?: false,
                                            categorySlug = category,
                                        )
                                    )
                                }
                            }
                        }
                        // Both keys are written even when their lists are empty, so readers can
                        // look them up directly.
                        consents["essential"] = essential
                        consents["other"] = other
                    }
                    ConsentsEvent(
                        view = view,
                        consents = consents,
                    )
                }
            } catch (e: JSONException) {
                logger.activeSink()?.logWarning(throwable = null) {
                    "CMPModel.ConsentsEvent JsonException : $e"
                }
                null
            }
        }

        /**
         * Reads data.data.customPurposes; if any level of that path is missing, or parsing throws,
         * the result is an empty list, never null.
         */
        internal fun parseCustomPurposes(payload: String): List<CustomPurposesData> {
            return try {
                JSONObject(payload).optObject("data")?.run {
                    optObject("data")?.run {
                        optArray("customPurposes")?.run {
                            val count = length()
                            val list = ArrayList<CustomPurposesData>(count)
                            for (i in 0 until count) {
                                // With org.json defaults a missing id becomes "" and a missing
                                // consent becomes false, so no entry in the array is skipped.
                                getObject(i).run {
                                    list.add(
                                        CustomPurposesData(
                                            optString("id"),
                                            optBoolean("consent")
                                        )
                                    )
                                }
                            }
                            list
                        }
                    }
                } ?: emptyList()
            } catch (e: JSONException) {
                logger.activeSink()?.logWarning(throwable = null) { "CMPModel.Purposes JsonException" }
                emptyList()
            }
        }

        /**
         * Reads only the top-level "topic" field; any other field in the payload is ignored.
         */
        internal fun parseTopic(payload: String): CmpModel.CmpTopic? {
            return try {
                // A missing topic yields "" here, and that value is what gets passed to
                // findByType.
                val rawTopic = JSONObject(payload).optString("topic")
                logger.activeSink()?.logWarning(throwable = null) {
                    "Received topic string: $rawTopic"
                }
                CmpModel.CmpTopic.findByType(rawTopic!!)
            } catch (e: JSONException) {
                logger.activeSink()?.logWarning(throwable = null) {
                    "CMPModel.Topic JsonException : $e"
                }
                null
            }
        }
    }
}
