/*
 * Hashes the account id with SHA-256 into 64 lowercase hex characters.
 */
package continuewatching

import java.security.MessageDigest

class Sha256AccountIdHash : AccountIdHash {
    override fun hash(accountId: String): String {
        val md = MessageDigest.getInstance("SHA-256")
        val digest = md.digest(accountId.toByteArray())
        // %02x pads each byte, so 0x0a gives "0a".
        return digest.joinToString(separator = "") { b -> "%02x".format(b) }
    }
}
