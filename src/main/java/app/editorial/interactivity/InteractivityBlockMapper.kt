package app.editorial.interactivity

import app.catalog2.InteractivityItem
import androidx.compose.ui.graphics.Color
import text.UiText
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage

class InteractivityBlockMapper {

    /**
     * live is true only when markings contain LIVE; both colors become Compose colours (vibrant the light one, dark vibrant the dark one), and images use
     * the primary set at Primary503.
     */
    fun map(interactivityItem: InteractivityItem, onClick: () -> Unit) = InteractivityCardUiModel(
        id = interactivityItem.id,
        backgroundImage = AvatarImage.urlWithProfile(
            url = interactivityItem.images.primary,
            profile = ImageSpec.Primary503
        ),
        showLiveTag = InteractivityItem.Marking.LIVE in interactivityItem.markings,
        vibrantColor = Color(interactivityItem.colors.light.value),
        darkVibrantColor = Color(interactivityItem.colors.dark.value),
        title = UiText.fromString(interactivityItem.headline),
        showTitle = UiText.fromString(interactivityItem.showTitle),
        onItemClick = onClick
    )

}
