package app.details.mapper

import androidx.compose.ui.graphics.Color
import app.catalog2.Brand2
import asset.ChannelCardFactory
import asset.ChannelCardUiModel
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSpec

class BrandItemMapper : ChannelCardFactory {

    /**
     * Brand cards have no secondary colour, so the brand's primary colour fills the dark vibrant
     * slot.
     */
    override fun create(brand: Brand2, onClick: () -> Unit): ChannelCardUiModel =
        ChannelCardUiModel(
            id = brand.id,
            title = brand.title,
            logo = AvatarImage.urlWithProfile(brand.logoUrl, ImageSpec.ArtLogo183x75),
            darkVibrantColor = Color(brand.colors.primary),
            onClick = onClick,
        )
}
