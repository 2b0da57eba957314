package app.discovery.channels

import androidx.compose.ui.graphics.Color

import de.ixviren.mobile.ui.widget.ImageSource
import de.ixviren.mobile.ui.widget.ImageSpec

import model.Channel
import app.catalog2.OnDemandChannel

import session.UserSessionManager

import text.UiText

class ChannelCardUiModelFactory(
    private val userSessionManager: UserSessionManager
) {
    /**
     * Plus status is read once, when the model is created. Live channels get a Plus tag only for
     * users without Plus, and the tag does not update if the session changes.
     */
    fun create(model: Channel, onItemClick: () -> Unit): ChannelCardUiModel = ChannelCardUiModel(
        channelId = model.id,
        title = UiText.of(model.title),
        darkVibrantColor = Color(model.colors.darkVibrant),
        brandLogo = ImageSource.create(model.logoUrl, ImageSpec.ArtLogo183x75),
        onItemClick = onItemClick,
        hasPlusTag = !userSessionManager.isPlusUser() && model.isLive,
        hasVodTag = model is OnDemandChannel,
        hasHDTag = model.isHD(),
    )
}
