package session

/** Specifies a session using a [key] and a [uuid].
 *
 * If both [SessionKey] specify a non-blank `uuid`, the `uuid`s must match
 * in addition to the [SessionKey.key]s.
 */
class SessionKey(
    private val key: String,
    private val uuid: String?
) {

    override fun equals(other: Any?): Boolean {
        if (other !is SessionKey)
            return false
        return if (!this.uuid.isNullOrBlank() && !other.uuid.isNullOrBlank()) {
            this.uuid == other.uuid && this.key == other.key
        } else
            this.key == other.key
    }

    /**
     * Hashes only key, because keys that are equal may still differ in uuid when one uuid is
     * blank.
     */
    override fun hashCode() = key.hashCode()
}
