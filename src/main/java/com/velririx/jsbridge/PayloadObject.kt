/*
 * Holds a string-keyed map of nulls, strings, booleans, numbers and nested PayloadObject values,
 * builds it from JSON text through org.json, and writes it back as JSON or as a JavaScript object
 * literal. Parsing runs fromJsonString, then fromJsonObject, then jsonValueToPayloadValue, which
 * recurses into nested objects and hands arrays to PayloadArray. Output runs toJsString or
 * toJsonString through valueToJsString or valueToJsonString, which recurse into nested
 * PayloadObject values. The typed getters read the same private map and return null when the
 * stored value has another type.
 */
package com.velririx.jsbridge

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener

open class PayloadObject {
    private val values = mutableMapOf<String, Any?>()

    val keys: Set<String> get() {
        return values.keys
    }

    val keyCount: Int get() {
        return values.size
    }

    fun getBoolean(key: String): Boolean? {
        return values[key] as? Boolean
    }

    fun getString(key: String): String? {
        return values[key] as? String
    }

    fun getObject(key: String): PayloadObject? {
        return values[key] as? PayloadObject
    }

    fun getArray(key: String): PayloadArray? {
        return values[key] as? PayloadArray
    }

    fun getInt(key: String): Int? {
        // A stored Number is truncated, so 3.9 gives 3. Otherwise a String is parsed, so "42"
        // gives 42, while "4.2" or a missing key gives null.
        return (values[key] as? Number)?.toInt() ?: getString(key)?.toIntOrNull()
    }

    fun getDouble(key: String): Double? {
        return (values[key] as? Number)?.toDouble() ?: getString(key)?.toDoubleOrNull()
    }


    fun setValue(key: String, value: Any?) {
        // The assert runs only when JVM assertions are enabled. Otherwise any value is stored, and
        // output throws later in valueToJsString or valueToJsonString for types they do not
        // handle.
        assert(value == null || value is String || value is Boolean || value is Number || value is PayloadObject)
        values[key] = value
    }

    open fun toJsString(): String {
        var json = ""
        values.keys.forEach { key ->
            val value = values[key]
            val jsonValue = valueToJsString(value)
            // Keys are written unquoted, so the result looks like {count: 2, name: "x"}. The ", "
            // separator is added only before the second and later entries.
            json += (if (json.isNotEmpty()) ", " else "") + "${key}: ${jsonValue}"
        }
        return "{${json}}"
    }

    open fun toJsonString(): String {
        var json = ""
        values.keys.forEach { key ->
            val value = values[key]
            val jsonValue = valueToJsonString(value)
            // JSONObject.quote escapes and double-quotes each key, which gives {"count": 2}.
            json += (if (json.isNotEmpty()) ", " else "") + "${JSONObject.quote(key)}: ${jsonValue}"
        }
        return "{${json}}"
    }

    companion object {
        fun fromValueMap(values: Map<String, Any?>): PayloadObject {
            val payloadObject = PayloadObject()
            // Entries are copied in directly, without the type check that setValue makes.
            payloadObject.values.putAll(values)
            return payloadObject
        }


        @Throws(JSONException::class)
        fun fromJsonObject(jsonObject: JSONObject?): PayloadObject? {
            if (jsonObject == null) {
                return null
            }

            val result = PayloadObject()
            for (key in jsonObject.keys()) {
                // Each value is converted recursively. A JSON null is stored as null, so its key
                // still appears in keys.
                result.values[key] = PayloadObject.jsonValueToPayloadValue(jsonObject.get(key))
            }
            return result
        }

        @JvmStatic
        fun fromJsonString(jsonString: String?): PayloadObject? {
            // The literal texts "null" and "undefined" are treated the same as empty input.
            if (jsonString.isNullOrEmpty() || jsonString == "null" || jsonString == "undefined") {
                return null
            }

            return try {
                // nextValue reads only the first value. A top-level string or number reaches the
                // final else and yields null.
                val jsonValue = JSONTokener(jsonString).nextValue()
                if (jsonValue == null || jsonValue == JSONObject.NULL) {
                    null
                } else if (jsonValue is JSONObject) {
                    PayloadObject.fromJsonObject(jsonValue)
                } else if (jsonValue is JSONArray) {
                    PayloadArray.fromJsonArray(jsonValue) as PayloadObject
                } else {
                    null
                }
            } catch (exception: Exception) {
                // Any parse failure is printed and swallowed, so callers get null both for bad
                // input and for empty input.
                println("WARNING: invalid JSON: ${jsonString}")
                null
            }
        }

        @JvmStatic
        @Throws(JSONException::class)
        protected fun jsonValueToPayloadValue(jsonValue: Any?): Any? {
            return if (jsonValue == null || jsonValue == JSONObject.NULL) {
                null
            } else if (jsonValue is String || jsonValue is Number || jsonValue is Boolean) {
                jsonValue
            } else if (jsonValue is JSONObject) {
                PayloadObject.fromJsonObject(jsonValue)
            } else if (jsonValue is JSONArray) {
                PayloadArray.fromJsonArray(jsonValue)
            } else {
                // Any other type is logged and stored as null.
                println("WARNING: unsupported JSONObject value: ${jsonValue}!")
                null
            }
        }

        @JvmStatic
        protected fun valueToJsString(value: Any?): String {
            return when (value) {
                null -> "null"
                is String -> JSONObject.quote(value)
                is Number, is Boolean -> value.toString()
                is PayloadObject -> value.toJsString()
                else -> throw Exception("Unsupported value: $value")
            }
        }

        @JvmStatic
        protected fun valueToJsonString(value: Any?): String {
            return when (value) {
                null -> "null"
                is String -> JSONObject.quote(value)
                is Number, is Boolean -> value.toString()
                is PayloadObject -> value.toJsonString()
                else -> throw Exception("Unsupported value: $value")
            }
        }
    }
}
