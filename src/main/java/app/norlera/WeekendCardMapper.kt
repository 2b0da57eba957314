package app.norlera

import androidx.compose.ui.graphics.Color
import app.ralredor.LiveTvWeekend
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2

class WeekendCardMapper {

    /**
     * Builds the card from the teaser fields, passing ImageSpec.SportHero as fallbackSpec. The CTA
     * lambda calls onCtaButtonClick on every tap.
     */
    fun mapToCard(model: LiveTvWeekend, onCtaButtonClick: () -> Unit): LiveTvWeekendCardUiModel {
        return LiveTvWeekendCardUiModel(
            backgroundColor = Color(model.teaser.color),
            backgroundImage = MediaSource2.create(
                mediaSource = model.teaser.image,
                fallbackSpec = ImageSpec.SportHero,
            ),
            backgroundDescription = model.teaser.description,
            ctaLabel = model.teaser.ctaLabel,
            onCtaButtonClick = { onCtaButtonClick() },
        )
    }
}
