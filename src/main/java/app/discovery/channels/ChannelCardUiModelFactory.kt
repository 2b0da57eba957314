/*
 * Turns a catalog channel into a ChannelCardUiModel. It reads the user session only to decide the
 * Plus badge.
 */
package app.discovery.channels

import androidx.compose.ui.graphics.Color

import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec

import app.catalog2.Channel2 as Channel
import app.catalog2.OnDemandChannel

import app.session2.UserSessionManager

import text.UiText

class ChannelCardUiModelFactory(
    private val userSessionManager: UserSessionManager
) {
    /**
     * The Plus badge needs both a live channel and a user without Plus. A live channel for a Plus
     * user gets false, and so does a non-live channel. The VOD badge depends only on whether the
     * runtime type is OnDemandChannel.
     */
    fun create(model: Channel, onItemClick: () -> Unit): ChannelCardUiModel = ChannelCardUiModel(
        channelId = model.id,
        title = UiText.of(model.title),
        darkVibrantColor = Color(model.colors.dark.value),
        brandLogo = AvatarImage.urlWithProfile(model.logoUrl, ImageSpec.ArtLogo183x75),
        onItemClick = onItemClick,
        hasPlusTag = !userSessionManager.hasPlus() && model.isLive,
        hasVodTag = model is OnDemandChannel,
        hasHDTag = model.isHD,
    )
}
