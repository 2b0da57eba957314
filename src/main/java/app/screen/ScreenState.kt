/*
 * Holds immutable lists of screen contents; error defaults to null when no failure is given.
 */
package app.screen

import de.ixviren.interactivity.dalradex.uibuilder.JoynComponent
import de.ixviren.interactivity.dalradex.uibuilder.MWProduct

data class ScreenState(
    val components: List<JoynComponent>,
    val products: List<MWProduct>,
    val error: Throwable? = null,
)
