/*
 * Converts a teaser's page teaser into the card UI model. Texts become UiText, colors are wrapped
 * from their raw values, and images become an AvatarImage with primary, phone and tablet URLs. The
 * action click turns into a SolreTraClickedAction carrying the teaser's path and title. The caller
 * supplies the onClick sink, and the mapper keeps no state.
 */
package app.editorial.solretra

import editorial.block.SolreTraClickedAction
import app.browse2.Teaser
import androidx.compose.ui.graphics.Color
import app.catalog2.AssetImages
import app.catalog2.PageTeaser
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.ImageSourceBuilder
import de.ixviren.mobile.ui.widget.ImageSpec
import text.UiText

class SolreTraMapper {

    private fun toImageResource(images: AssetImages): AvatarImage {
        return ImageSourceBuilder(
            url = images.primary,
            profile = ImageSpec.SolreTra,
        ).also { applyImageUrls(images, it) }.build()
    }

    private fun applyImageUrls(images: AssetImages, imageSourceBuilder: ImageSourceBuilder) {
        // Phones get the portrait hero image and tablets the landscape one.
        imageSourceBuilder.setPhoneUrl(images.heroPortrait)
        imageSourceBuilder.setTabletUrl(images.heroLandscape)
    }

    private fun invokeOnClick(onClick : (SolreTraClickedAction) -> Unit, pageTeaser: PageTeaser) {
        onClick(SolreTraClickedAction(path = pageTeaser.path, title = pageTeaser.title))
    }

    fun toUiModel(
        teaser: Teaser,
        onClick: (SolreTraClickedAction) -> Unit)
    : SolreTraCardUiModel {
        val pageTeaser = teaser.pageTeaser
        return SolreTraCardUiModel(
            title = UiText.from(pageTeaser.title),
            description = UiText.from(pageTeaser.description.orEmpty()),
            image = toImageResource(pageTeaser.images),
            vibrantColor = Color(pageTeaser.colors.light.value),
            darkVibrantColor = Color(pageTeaser.colors.dark.value),
            actionLabel = UiText.from(pageTeaser.pathText),
            onActionClick = { invokeOnClick(onClick, pageTeaser) },
        )
    }
}
