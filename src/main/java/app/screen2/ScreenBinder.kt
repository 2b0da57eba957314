package app.screen2

/**
 * Narrows the generic Class [InteractionScreenState] to more specific implementations.
 */
interface ScreenBinder<in T : InteractionScreenState> {
    /**
     * T is contravariant, so a binder for a supertype also accepts any subtype state.
     */
    fun bind(state: T)
}
