/*
 * Turns a LiveBlockAsset into a LiveCardUiModel. It picks images by tenant, reads the injected
 * clock to compute progress, formats air time as start and end in HH:mm, and parses the channel
 * colours. The click handler wraps the channel id in an OpenLivePlayer action.
 */
package editorial.live

import editorial.block.EditorialBlockAction
import app.browse2.LiveBlockAsset
import app.catalog2.Scheduled
import py.Country
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import graphics.ColorCodec
import text.UiText
import time.TimeFormatter
import time.TimeProvider
import java.text.SimpleDateFormat
import java.time.Instant
import java.util.Date
import java.util.Locale

class LiveBlockUiModelFactory(
    private val timeProvider: TimeProvider,
    private val timeFormatter: TimeFormatter,
    private val tenant: Country,
) {
    /**
     * Progress is read once, when the model is built, so it stays fixed until toUiModel runs
     * again. Example: a 20:15–21:00 programme built at 20:30 gives 15 / 45 ≈ 0.33 and air time
     * "20:15 - 21:00".
     */
    fun toUiModel(asset: LiveBlockAsset, onClick: (EditorialBlockAction.OpenLivePlayer) -> Unit) =
        LiveCardUiModel(
            id = asset.program.id,
            stillImage = if (tenant == Country.AUSTRIA) {
                // For Country.AUSTRIA the card gets no still image; every other tenant gets the
                // programme's live still.
                null
            } else {
                MediaSource2.urlWithProfile(
                    asset.program.images.liveStill,
                    ImageSpec.LiveStill,
                )
            },
            channelLogo = MediaSource2.urlWithProfile(asset.channel.logoUrl, ImageSpec.Original),
            brandLogo = MediaSource2.urlWithProfile(
                asset.channel.logoUrl,
                profile = ImageSpec.ArtLogo183x75,
            ),
            programTitle = UiText.of(asset.program.title),
            progress = asset.program.progressAt(
                referenceTime = Instant.ofEpochMilli(timeProvider.currentTimeMillis()),
            ),
            airTime = UiText.of(
                "${
                    timeFormatter.format(
                        date = Date.from(asset.program.startTime),
                        format = SHORT_TIME,
                    )
                } - ${
                    timeFormatter.format(
                        date = Date.from(asset.program.endTime),
                        format = SHORT_TIME,
                    )
                }",
            ),
            nextProgramTitle = asset.upcomingProgramTitle?.let { UiText.of(it) },
            vibrantColor = ColorCodec.parse(asset.channel.colors.light.value),
            darkVibrantColor =
                ColorCodec.parse(asset.channel.colors.dark.value),
            onClick = { onClick(EditorialBlockAction.OpenLivePlayer(asset.channel.id)) },
        )

    /** The share of the programme that has run at [referenceTime], from 0 before its start to 1 at its end. */
    private fun Scheduled.Live.progressAt(referenceTime: Instant): Float {
        // Duration in milliseconds, e.g. 45 min gives 2,700,000.
        val duration = endTime.toEpochMilli() - startTime.toEpochMilli()
        // A zero or negative duration counts as fully run, which also keeps the division below
        // from dividing by zero.
        if (duration <= 0) return 1f
        // Clamping turns a time before the start (negative share) into 0 and a time past the end
        // into 1.
        return ((referenceTime.toEpochMilli() - startTime.toEpochMilli()).toFloat() / duration).coerceIn(0f, 1f)
    }

    private companion object {
        /**
         * A 24-hour pattern in the German locale, so 8:15 pm prints as 20:15; one instance is
         * shared by every factory.
         */
        val SHORT_TIME = SimpleDateFormat("HH:mm", Locale.GERMANY)
    }
}
