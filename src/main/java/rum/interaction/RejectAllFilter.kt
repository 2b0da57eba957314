package rum.interaction

/**
 * Filter that rejects all interactions.
 */
internal class RejectAllFilter : InteractionFilter {
    /**
     * Ignores the context, so no interaction is ever accepted.
     */
    override fun accepts(context: PreviousViewLastInteractionContext): Boolean = false
}
