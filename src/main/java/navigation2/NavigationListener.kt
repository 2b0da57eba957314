/*
 * A single-method callback that receives navigation events; as a fun interface it can be
 * implemented with a lambda.
 */
package navigation2

fun interface NavigationListener {
    fun onEvent(event: NavigationEvent)
}
