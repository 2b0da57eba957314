package editorial.live

import editorial.block.EditorialBlockAction
import app.browse2.LiveBlockAsset
import catalog.getLiveStill
import py.Country
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2
import graphics.ColorCodec
import text.UiText
import time.TimeFormat
import time.TimeFormatter
import time.TimeProvider

/**
 * Builds one live card model per asset; the tenant decides whether a background still is shown.
 */
class LiveBlockUiModelFactory(
    private val timeProvider: TimeProvider,
    private val timeFormatter: TimeFormatter,
    private val tenant: Country,
) {
    fun toUiModel(asset: LiveBlockAsset, onClick: (EditorialBlockAction.OpenLivePlayer) -> Unit) =
        LiveCardUiModel(
            id = asset.program.id,
            backgroundImage = if (tenant == Country.AUSTRIA) {
                // Austria gets no background image; every other country uses the program's live
                // still.
                null
            } else {
                MediaSource2.urlWithProfile(
                    asset.program.images.getLiveStill(),
                    ImageSpec.LiveStill,
                )
            },
            channelLogoUrl = MediaSource2.urlWithProfile(asset.channel.logoUrl, ImageSpec.Original),
            brandLogoUrl = MediaSource2.urlWithProfile(
                asset.channel.logoUrl,
                imageSpec = ImageSpec.ArtLogo183x75,
            ),
            programTitle = UiText.of(asset.program.title),
            progressFraction = asset.program.progressAt(
                referenceTime = timeProvider.getCurrentTime(),
            ),
            airTime = UiText.of(
                "${
                    timeFormatter.format(
                        instant = asset.program.startTime,
                        pattern = TimeFormat.TimeFormatPattern.SHORT_TIME,
                    )
                } - ${
                    timeFormatter.format(
                        instant = asset.program.endTime,
                        pattern = TimeFormat.TimeFormatPattern.SHORT_TIME,
                    )
                }",
            ),
            nextProgramTitle = asset.upcomingProgramTitle?.let { UiText.of(it) },
            gradientStartColor = ColorCodec.toColor(asset.channel.gradient.start),
            gradientEndColor =
                ColorCodec.toColor(asset.channel.gradient.end),
            onClick = { onClick(EditorialBlockAction.OpenLivePlayer(asset.channel.id)) },
        )
}
