package app.auth

/**
 * Holds the current pending authentication data, if any.
 */
class PendingAuthenticationHolder {
    /**
     * Holds at most one pending flow. A new set replaces any earlier one.
     */
    private var pending: PendingAuthenticationData? = null

    fun getPendingAuth(): PendingAuthenticationData? = pending

    fun setPendingAuth(data: PendingAuthenticationData) {
        pending = data
    }

    fun clear() {
        pending = null
    }
}
