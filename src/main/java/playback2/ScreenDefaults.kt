/*
 * Gives any implementing PlaybackOwner the PresentationContext.default value as its default label.
 */
package playback2

import asset.model.PresentationContext

interface ScreenDefaults : PlaybackOwner {
    override fun defaultLabel(): String = PresentationContext.default.value
}
