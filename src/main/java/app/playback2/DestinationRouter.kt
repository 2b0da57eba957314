/*
 * Adds destination routing to a mode state holder.
 */
package app.playback2

import playback2.Destination
import playback2.ModeStateHolder

interface DestinationRouter : ModeStateHolder {
    fun route(destination: Destination)
}
