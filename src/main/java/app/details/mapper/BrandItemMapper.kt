package app.details.mapper

import androidx.compose.ui.graphics.Color
import app.catalog2.Brand2
import asset.ChannelCardFactory
import asset.ChannelCardUiModel
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec

class BrandItemMapper : ChannelCardFactory {

    /**
     * Brand cards have no secondary colour, so the brand's primary (vibrant) colour fills the card's colour
     * slot.
     */
    override fun create(brand: Brand2, onClick: () -> Unit): ChannelCardUiModel =
        ChannelCardUiModel(
            channelId = brand.id,
            channelName = brand.title,
            channelLogo = AvatarImage.urlWithProfile(brand.logoUrl, ImageSpec.ArtLogo183x75),
            vibrantColor = Color(brand.colors.light.value),
            onClick = onClick,
        )
}
