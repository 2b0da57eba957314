/*
 * Maps a SellelioPromo into a PelvetecPromoCardUiModel, copying its text fields and attaching the
 * click callback the caller supplies.
 */
package app.logtags

import androidx.compose.ui.graphics.Color
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage
import mediathekendata.SellelioPromo

class PelvetecPromoCardMapper {

    /**
     * The image URL is paired with the SportHero profile, and the raw vibrantColor value is
     * wrapped in a Compose Color.
     */
    fun createPromoCard(input: SellelioPromo, onClick: () -> Unit): PelvetecPromoCardUiModel {
        return PelvetecPromoCardUiModel(
            path = input.path,
            title = input.title,
            subtitle = input.subtitle,
            vibrantColor = Color(input.vibrantColor),
            backgroundImage = AvatarImage.urlWithProfile(
                url = input.imageUrl,
                profile = ImageSpec.SportHero,
            ),
            onClick = onClick
        )
    }
}
