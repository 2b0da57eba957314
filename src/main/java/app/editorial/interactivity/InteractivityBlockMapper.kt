package app.editorial.interactivity

import app.catalog2.InteractivityItem
import app.catalog2.primary
import app.text.UiText
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2
import graphics.toHexString

class InteractivityBlockMapper {

    /**
     * live is true only when markings contain LIVE; both colors become hex strings, and images use
     * the primary set at Primary503.
     */
    fun map(interactivityItem: InteractivityItem, onClick: () -> Unit) = InteractivityCardUiModel(
        id = interactivityItem.id,
        mediaSource2 = MediaSource2.create(
            uris = interactivityItem.images.primary,
            imageSpec = ImageSpec.Primary503
        ),
        live = InteractivityItem.Marking.LIVE in interactivityItem.markings,
        vibrantColor = interactivityItem.colors.vibrant.toHexString(),
        darkVibrantColor = interactivityItem.colors.darkVibrant.toHexString(),
        headline = UiText.create(interactivityItem.headline),
        showTitle = UiText.create(interactivityItem.showTitle),
        onClick = onClick
    )

}
