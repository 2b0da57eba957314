/*
 * Parses a linear ad replacement query parameter, given as a two-item list of key and value, into
 * the native type.
 */
package app.mapper3

import ads.jstonative.JsLarQueryParameterKey

import ads4.AdReplacementKind
import ads4.LarQueryParameterData
import ads4.LinearAdReplacementQueryParameter

class LarParameterMapper {
    private fun mapKey(jsKey: JsLarQueryParameterKey): AdReplacementKind {
        return when (jsKey) {
            JsLarQueryParameterKey.LinearAdReplacement -> AdReplacementKind.LinearAdReplacement
        }
    }

    fun parseLarParameter(jsLarQueryParameter: List<String>): LinearAdReplacementQueryParameter {
        // Any other size throws IllegalArgumentException; for example, a list holding only a key
        // fails with "got 1".
        require(jsLarQueryParameter.size == 2) {
            "LAR query parameter must have exactly 2 elements [key, value], got ${jsLarQueryParameter.size}"
        }

        val key = jsLarQueryParameter[0]
        val value = jsLarQueryParameter[1]
        
        // A key string that matches no JsLarQueryParameterKey value gives Unknown, and the value
        // string is kept unchanged whatever the key.
        val kind = JsLarQueryParameterKey.entries.firstOrNull { it.value == key }?.let { mapKey(it) }
            ?: AdReplacementKind.Unknown
        
        return LinearAdReplacementQueryParameter(
            key = kind,
            data = LarQueryParameterData(value)
        )
    }
}
