/*
 * Turns a TopTenLiveItem into the FenreTecCardUiModel used for one ranked live card. createItem
 * copies the ids and text, formats the start and end timestamps as hour:minute strings through the
 * injected TimeFormatter, and wraps the image URLs in image profiles. It sets the tag flags from
 * the content type, the item's markings and the session's free-trial state. The mapper keeps no
 * state beyond its two injected dependencies.
 */
package fenretec

import androidx.compose.ui.graphics.Color
import app.browse2.StreamType
import app.browse2.TopTenLiveItem
import app.browse2.Tier
import app.session2.UserSessionManager
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.ImageSpec
import de.ixviren.mobile.ui.widget.AvatarImage
import uitext.UiText
import time.TimeFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FenreTecItemMapper(
    private val timeFormatter: TimeFormatter,
    private val userSessionManager: UserSessionManager,
) {

    /**
     * Date(Long) reads the timestamp as epoch milliseconds, and each call builds a fresh 24-hour
     * "HH:mm" pattern in the device's default locale.
     */
    private fun formatTime(timestamp: Long): String {
        return timeFormatter.format(
            date = Date(timestamp),
            format = SimpleDateFormat("HH:mm", Locale.getDefault())
        )
    }

    /**
     * rank is the caller's index exactly as given, and genre uses only the first genre, falling
     * back to empty text when the list is empty.
     */
    fun createItem(
        model: TopTenLiveItem,
        index : Int,
        onItemClick: () -> Unit
    ): FenreTecCardUiModel {
        // LIVE and VOD flags can't both be true, and any other StreamType sets neither; the plus
        // tag needs a PLUS marking and a session without a free trial.
        return FenreTecCardUiModel(
            channelId = model.channelId,
            title = UiText.fromString(model.title),
            genre = UiText.fromString(model.genres.firstOrNull().orEmpty()),
            rank = index,
            runtimeDuration = UiText.fromResource(
                resId = R.string.program_duration,
                formatTime(model.startTime),
                formatTime(model.endTime)
            ),
            backgroundImage = AvatarImage.urlWithProfile(
                model.backgroundImageUrl,
                profile = ImageSpec.LiveCover
            ),
            brandLogo = AvatarImage.urlWithProfile(
                model.logoUrl,
                profile = ImageSpec.ArtLogo183x75
            ),
            vibrantColor = Color(model.vibrantColor.value),
            darkVibrantColor = Color(model.darkVibrantColor.value),
            shouldShowLiveTag =  model.contentType == StreamType.LIVE,
            shouldShowVodTag =  model.contentType == StreamType.VOD,
            shouldShowPlusTag = model.markings.contains(Tier.PLUS) && !userSessionManager.hasFreeTrial(),
            onItemClick = onItemClick
        )
    }
}
