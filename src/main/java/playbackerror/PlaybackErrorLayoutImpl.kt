/*
 * Adapts any ComposableContent into a StatusScreen by delegating all of its members.
 */
package playbackerror

import app.ui.status.StatusScreen
import de.ixviren.foundation.ui.ComposableContent

data class PlaybackErrorLayoutImpl(
    private val content: ComposableContent,
) : StatusScreen,
    ComposableContent by content
