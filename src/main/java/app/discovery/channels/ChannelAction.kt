/*
 * Two closed action variants, each with a title and click callback; only Teaser adds an icon id
 * and subtitle.
 */
package app.discovery.channels

import text.UiText

internal sealed interface ChannelAction {
    data class Teaser(
        val iconId: Int,
        val title: UiText,
        val subtitle: UiText,
        val onClick: () -> Unit
    ) : ChannelAction

    data class Edit(
        val title: UiText,
        val onClick: () -> Unit
    ) : ChannelAction
}
