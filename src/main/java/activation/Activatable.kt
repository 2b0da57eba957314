package activation

/**
 * A view that is shown active (full opacity) or inactive (faded to the given alpha), e.g. a row that
 * loses focus.
 */
interface Activatable {
    fun activate()

    fun deactivate(unfocusedAlpha: Float)
}
