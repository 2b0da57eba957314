package rum.interaction

/**
 * Interface for filtering interactions based on custom criteria.
 */
internal interface InteractionFilter {
    /**
     * Determines whether an interaction should be tracked based on the given context.
     *
     * @param context The current interaction context
     * @return true if the interaction should be tracked, false otherwise
     */
    fun accepts(context: PreviousViewLastInteractionContext): Boolean
}
