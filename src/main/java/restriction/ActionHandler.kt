package restriction

/**
 * Runs a [RestrictedAction] when the user meets its restriction.
 */
interface ActionHandler {
    fun execute(action: RestrictedAction)
}
