/*
 * Exposes TCF consent state and string; getTCFStringOrNull passes an empty default and turns an
 * empty result into null.
 */
package app.consent

interface TcfConsent {
    fun isConsentGiven(): Boolean
    fun getConsentValue(): String
    fun isApplicable(): Boolean
    fun getTCFString(default: String = "Not available"): String

    fun getTCFStringOrNull(): String? {
        val tcfString = getTCFString("")
        return if (tcfString.isEmpty()) null else tcfString
    }
}
