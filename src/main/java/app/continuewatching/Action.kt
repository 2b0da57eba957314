/*
 * An action that can be called like a function, as action(), through its invoke operator.
 */
package app.continuewatching

interface Action {
    operator fun invoke()
}
