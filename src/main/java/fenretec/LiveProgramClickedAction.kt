/*
 * Navigation action carrying a clicked program's channel id and stream type.
 */
package fenretec

import app.browse2.StreamType
import app.page.NavigationAction

data class LiveProgramClickedAction(
    val channelId: String,
    val contentType: StreamType,
) : NavigationAction
