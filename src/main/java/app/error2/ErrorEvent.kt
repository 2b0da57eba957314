package app.error2

import app.analytics.AnalyticsEvent

/**
 * Represents a tracking event related to errors occurring in the application.
 *
 * @property cluster The error cluster, representing a specific category of errors.
 * @property label Optional label providing additional context about the error.
 * @property detail Optional detailed information about the error.
 * @property errorMessage The error message providing information about the encountered error.
 * @property type The error type, representing a specific category of errors.
 * @property extraProperties Extra properties related to the error event. Default value is null. (example: assetId, assetTitle, paginationOffset)
 */

open class ErrorEvent(
    cluster: ErrorCluster,
    label: ErrorLabel?,
    detail: ErrorDetail?,
    errorMessage: String?,
    type: ErrorType = ErrorType.OTHER_ERROR,
    extraProperties: Map<String, String>? = null,
) : AnalyticsEvent(name = "Error") {
    enum class ErrorField(val value: String) {
        CLUSTER("errorCluster"),
        LABEL("errorLabel"),
        DETAIL("errorDetail"),
        TYPE("errorType"),
        ITEMS("errorItems"),
    }

    /**
     * These are suggested extraProperties keys. The map accepts any string.
     */
    enum class ItemKey(val value: String) {
        ASSET_ID("assetId"),
        ASSET_TITLE("assetTitle"),
        PAGINATION_OFFSET("paginationOffset"),
    }

    init {
        addProperty(ErrorField.CLUSTER.value, cluster.value)
        addProperty(ErrorField.LABEL.value, label?.value)
        addProperty(ErrorField.DETAIL.value, detail?.value)
        addProperty(ErrorField.TYPE.value, type.value)

        val itemsList = mutableListOf<Map<String, String>>()

        // Each item is a {"key", "value"} map, and errorMessage always comes first. For example,
        // message "x" plus assetId "42" gives [{key=errorMessage, value=x}, {key=assetId,
        // value=42}].
        errorMessage?.let {
            itemsList.add(mapOf("key" to "errorMessage", "value" to it))
        }

        // Keys are not checked, so an extra key named "errorMessage" adds a second item.
        extraProperties?.forEach { (key, value) ->
            itemsList.add(mapOf("key" to key, "value" to value))
        }

        // With no errorMessage and no extraProperties, errorItems is omitted entirely rather than
        // sent as an empty list.
        itemsList.toList().takeIf { it.isNotEmpty() }?.let { addProperty(ErrorField.ITEMS.value, it) }
    }
}
