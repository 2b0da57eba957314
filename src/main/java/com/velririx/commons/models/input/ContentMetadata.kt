package com.velririx.commons.models.input

/**
 * Generic representation of key-value pairs passed from the implementor.
 *
 * This class is a type wrapper for the metadata Map.
 * In addition to describing the keys used for the metadata, it also provides helper functions
 * to extract or cast the value to a specific type.
 *
 * @property title the title of the content
 * @property contentType the type of the content
 */
data class ContentMetadata(val metadata: Map<String, Any>) {
    /**
     * Returns an empty string, never null, when the key is absent or holds a non-String value.
     */
    val contentType: String
        get() = (metadata[StandardKey.ContentType.str] as? String) ?: ""
    val title: String
        get() = (metadata[StandardKey.Title.str] as? String) ?: ""

    /**
     * Returns the string value for a given [key] if present or `null` otherwise.
     */
    fun getStringValue(key: String) = metadata[key] as? String

    /**
     * Returns the string value for a given [key] if present or the provided [default] otherwise.
     */
    fun getStringValue(key: String, default: String) = (metadata[key] as? String) ?: default

    /**
     * Looks up by the enum's str and returns null if absent or not a String.
     */
    fun getStringValue(key: StandardKey) = metadata[key.str] as? String

    /**
     * Each str is the literal metadata key the implementor must supply.
     */
    enum class StandardKey(val str: String) {
        Title("title"),
        ContentType("contentType"),
        Brand("brand")
    }
}
