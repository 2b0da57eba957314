/*
 * Login mechanisms with stable string ids for storing and reading back.
 */
package auth

enum class LoginMechanism(
    val serializationId: String,
) {
    SEVENPASS("sevenpass"),
    AMAZON("amazon");

    companion object {
        /**
         * Returns null for an unknown id such as "google" instead of throwing the way valueOf
         * does.
         */
        fun fromSerializationId(id: String): LoginMechanism? {
            return entries.firstOrNull { it.serializationId == id }
        }
    }
}
