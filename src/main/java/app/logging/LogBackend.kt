/*
 * Names the backend a config picks; Logger builds the matching sink.
 */
package app.logging

enum class LogBackend {
    PRINT, TIMBER, LOG
}
