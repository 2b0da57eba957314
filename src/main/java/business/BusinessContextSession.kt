package business

/**
 * Holds the business context of the running app session; null until a deeplink sets one.
 */
class BusinessContextSession {
    @Volatile
    private var businessContext: BusinessContext? = null

    fun setBusinessContext(context: BusinessContext) {
        businessContext = context
    }

    fun get(): BusinessContext? = businessContext
}
