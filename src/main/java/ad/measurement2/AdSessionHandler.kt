package ad.measurement2

/**
 * Gives a single entry point, handleAction, for every AdSessionAction, plus a read-only isActive
 * flag.
 */
interface AdSessionHandler {
    val isActive: Boolean
    fun handleAction(action: AdSessionAction)
}
