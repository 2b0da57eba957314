package digest

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import log.LogTag
import app.download.model.InternalLogger

/**
 * A [Hasher] implementation that generates a SHA-256 hash from a string input.
 * @see Hasher
 */
internal class Sha256Hasher : Hasher {
    /**
     * Generates a SHA-256 hash as a hexadecimal string from the input.
     */
    override fun hash(input: String): String? {
        // Returns null instead of throwing if the runtime has no SHA-256 provider, so callers must
        // handle a missing hash.
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            // Kotlin's toByteArray() encodes as UTF-8, so equal strings always hash equally across
            // devices.
            digest.update(input.toByteArray())
            // Each byte becomes two lowercase hex digits with negatives wrapped, e.g. -1 gives
            // "ff"; 32 bytes give 64 characters.
            digest.digest().joinToString(separator = "") { byte ->
                "%02x".format(Locale.US, byte)
            }
        } catch (e: NoSuchAlgorithmException) {
            LogTag.tag().log(
                level = InternalLogger.LogLevel.ERROR,
                target = InternalLogger.LogTarget.USER,
                messageBuilder = { "Cannot generate SHA-256 hash." },
                throwable = e,
            )
            null
        }
    }
}
