/*
 * Maps integer connection codes to named states through a lookup map built lazily on first use.
 * Any unlisted code yields UNKNOWN.
 */
package app.billing

enum class ConnectionState(private val code: Int, val label: String) {
    DISCONNECTED(0, "DISCONNECTED"),
    CONNECTING(1, "CONNECTING"),
    CONNECTED(2, "CONNECTED"),
    CLOSED(3, "CLOSED"),
    UNKNOWN(-1, "UNKNOWN");

    companion object {
        private val codeMap by lazy { buildCodeMap() }

        fun fromCode(code: Int): ConnectionState {
            return codeMap[code] ?: UNKNOWN
        }

        private fun buildCodeMap(): Map<Int, ConnectionState> {
            return entries.associateBy { it.code }
        }
    }
}
