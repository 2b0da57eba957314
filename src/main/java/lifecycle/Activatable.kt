/*
 * Declares a single activate operation for internal components that can be switched on.
 */
package lifecycle

internal interface Activatable {
    fun activate()
}
