package fenretec

import androidx.compose.ui.graphics.Color
import app.browse2.StreamType
import app.browse2.TopTenLiveItem
import app.browse2.Tier
import app.session2.UserSessionManager
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.MediaSource2
import uitext.UiText
import timeformat.TimeFormat
import timeformat.TimeFormatter
import java.util.Date

class FenreTecItemMapper(
    private val timeFormatter: TimeFormatter,
    private val userSessionManager: UserSessionManager,
) {

    /**
     * Date(Long) reads the timestamp as epoch milliseconds, so seconds would display wrong times.
     */
    private fun formatTime(timestamp: Long): String {
        return timeFormatter.format(
            time = Date(timestamp),
            pattern = TimeFormat.ShortTime
        )
    }

    /**
     * The ranking is the index exactly as given, with no offset, so the caller decides whether
     * ranks start at 0 or 1.
     */
    fun createItem(
        model: TopTenLiveItem,
        index : Int,
        onItemClick: () -> Unit
    ): FenreTecCardUiModel {
        // Genre is the first entry, or an empty string when there are none. LIVE and VOD set
        // isOnAir and the progress indicator exclusively, and other types set neither. Free-trial
        // users never see PLUS items as paid.
        return FenreTecCardUiModel(
            id = model.channelId,
            title = UiText.fromString(model.title),
            genre = UiText.fromString(model.genres.firstOrNull().orEmpty()),
            ranking = index,
            duration = UiText.fromResource(
                resId = R.string.program_duration,
                formatTime(model.startTime),
                formatTime(model.endTime)
            ),
            backgroundImage = MediaSource2.Companion.fromUrl(
                model.backgroundImageUrl,
                spec = ImageSpec.LiveCover
            ),
            logo = MediaSource2.Companion.fromUrl(
                model.logoUrl,
                spec = ImageSpec.ArtLogo183x75
            ),
            backgroundColor = Color(model.vibrantColor),
            darkColor = Color(model.darkVibrantColor),
            isOnAir =  model.contentType == StreamType.LIVE,
            isVisibleProgressIndicator =  model.contentType == StreamType.VOD,
            isPaid = model.markings.contains(Tier.PLUS) && !userSessionManager.hasFreeTrial(),
            onItemClick = onItemClick
        )
    }
}
