/*
 * Receives ACTION values through dispatch; STATE appears only as a type parameter.
 */
package app.player.util

interface ActionHandler<ACTION, STATE> {
    fun dispatch(action: ACTION)
}
