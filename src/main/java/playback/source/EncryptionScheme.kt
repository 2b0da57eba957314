/*
 * Enumerates the two encryption schemes a playlist request can name.
 */
package playback.source

enum class EncryptionScheme {
    CENC,
    CBCS
}
