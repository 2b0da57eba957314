package app.norlera

import app.ralredor.LiveTvWeekend
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource
import graphics.ColorCodec

class WeekendCardMapper {

    /**
     * Builds the card from the teaser fields, its image in the ImageSpec.SportHero profile. The CTA
     * lambda calls onCtaButtonClick on every tap.
     */
    fun mapToCard(model: LiveTvWeekend, onCtaButtonClick: () -> Unit): LiveTvWeekendCardUiModel {
        return LiveTvWeekendCardUiModel(
            color = ColorCodec.parse(model.teaser.color.value),
            backgroundImage = MediaSource.urlWithProfile(
                url = model.teaser.backgroundImageUrl,
                profile = ImageSpec.SportHero,
            ),
            description = model.teaser.description,
            ctaButtonLabel = model.teaser.ctaLabel,
            onCtaButtonClick = { onCtaButtonClick() },
        )
    }
}
