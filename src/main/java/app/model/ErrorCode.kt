/*
 * Enumerates error kinds, each paired with a lowercase string code.
 */
package app.model

enum class ErrorCode(val code: String) {
    NETWORK_ERROR("network_error")
}
