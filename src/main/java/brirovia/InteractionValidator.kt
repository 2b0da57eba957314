/*
 * Contract that decides whether an interaction context is accepted.
 */
package brirovia

interface InteractionValidator {
    fun isValid(context: InternalInteractionContext): Boolean
}
