/*
 * Sorts player errors into network connection failures and all other errors.
 */
package app.radio

enum class RadioPlayerErrorType {
    NETWORK_CONNECTION_ERROR, GENERIC_ERROR,
}
