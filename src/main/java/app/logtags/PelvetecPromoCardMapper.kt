package app.logtags

import androidx.compose.ui.graphics.Color
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2
import promo.PromoCardInput

class PelvetecPromoCardMapper {

    /**
     * Path, title, subtitle and onClick are copied unchanged from the input.
     */
    fun createPromoCard(input: PromoCardInput, onClick: () -> Unit): PelvetecPromoCardUiModel {
        return PelvetecPromoCardUiModel(
            path = input.path,
            title = input.title,
            subtitle = input.subtitle,
            vibrantColor = Color(input.vibrantColor),
            backgroundImage = MediaSource2.fromUrl(
                imageUrl = input.imageUrl,
                imageSpec = ImageSpec.SportHero,
            ),
            onClick = onClick
        )
    }
}
