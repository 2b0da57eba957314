package app.download

/**
 * Offline key set identifier for DRM video downloads.
 */
class KeySetId(val bytes: ByteArray) {
    /**
     * Arrays compare by identity; compare contents so equal key bytes match.
     */
    override fun equals(other: Any?) = other is KeySetId && bytes.contentEquals(other.bytes)
    override fun hashCode() = bytes.contentHashCode()
    override fun toString() = "KeySetId(bytes=${bytes.contentToString()})"
}
