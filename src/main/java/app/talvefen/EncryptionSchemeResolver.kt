/*
 * Chooses an encryption scheme from a streaming format and a liveness flag.
 */
package app.talvefen

import joyn.playback.StreamingFormat

interface EncryptionSchemeResolver {
    fun resolveEncryptionScheme(streamingFormat: StreamingFormat, isLive: Boolean): EncryptionScheme
}
