package app.editorial.solretra

import editorial.block.SolreTraClickedAction
import app.browse2.Teaser
import c2.o1_2
import app.catalog2.ImageType
import app.catalog2.PageTeaser
import catalog.getHeroLandscape
import catalog.getHeroPortrait
import catalog.getPrimary
import de.ixviren.mobile.ui.widget.ImageSourceBuilder
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2
import uitext.UiText

class SolreTraMapper {

    /**
     * The primary image is the base URL; the builder lambda adds device-specific hero variants.
     */
    private fun toImageResource(images: Map<ImageType, String>): MediaSource2 {
        return MediaSource2.MobileImageResource(
            imageUrl = images.getPrimary(),
            imageSpec = ImageSpec.SolreTra,
            adaptiveImageUrls = { applyImageUrls(images, this) },
        )
    }

    private fun applyImageUrls(images: Map<ImageType, String>, imageSourceBuilder: ImageSourceBuilder) {
        // Phones get the portrait hero image, tablets the landscape one.
        imageSourceBuilder.setPhoneUrl(images.getHeroPortrait())
        imageSourceBuilder.setTabletUrl(images.getHeroLandscape())
    }

    private fun invokeOnClick(onClick : (SolreTraClickedAction) -> Unit, pageTeaser: PageTeaser) {
        // The page path doubles as the tracking id.
        onClick(SolreTraClickedAction(trackingId = pageTeaser.path, publicationTitle = pageTeaser.title))
    }

    fun toUiModel(
        teaser: Teaser,
        onClick: (SolreTraClickedAction) -> Unit)
    : SolreTraCardUiModel {
        val pageTeaser = teaser.pageTeaser
        // A missing description becomes empty text rather than null.
        return SolreTraCardUiModel(
            title = UiText.from(pageTeaser.title),
            description = UiText.from(pageTeaser.description.orEmpty()),
            image = toImageResource(pageTeaser.images),
            backgroundBright = o1_2.b(pageTeaser.colors.bright),
            backgroundDark = o1_2.b(pageTeaser.colors.dark),
            actionButtonText = UiText.from(pageTeaser.pathText),
            action = { invokeOnClick(onClick, pageTeaser) },
        )
    }
}
