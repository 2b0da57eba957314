/*
 * Holds the display data for one program card in the genres view and renders it by filling each
 * slot of GenresBlockCard with Compose content. The fields carry already-resolved texts, colors,
 * images, flags and callbacks, and Content turns them into a tinted background, the channel logo,
 * a row of tags, title and subtitle, an optional reminder button and an optional progress bar. The
 * nullable fields reminderState and progress decide whether those two slots draw anything. A tap
 * on the card goes to onClicked, while the reminder button calls the callback held in its own
 * ReminderState.
 */
package genres

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.ixviren.foundation.ui.testTag
import de.ixviren.foundation.ui.withContentDescription
import de.ixviren.foundation.ui.withId
import de.ixviren.mobile.live.discovery.R
import de.ixviren.mobile.ui.widget.JoynProgressBar
import de.ixviren.mobile.ui.widget.LiveTag
import de.ixviren.mobile.ui.widget.MarkingTag
import de.ixviren.mobile.ui.widget.AvatarImage as MediaSource2
import de.ixviren.mobile.ui.widget.MobileImage
import de.ixviren.mobile.ui.widget.PlusTag
import de.ixviren.mobile.ui.widget.VodTag
import text.UiText
import genres.ComponentTag as GenresTestTag
import app.theme.ColorPalette
import app.theme.MobileTypography

data class GenresProgramCardUiModel(
    val id: String,
    val title: UiText,
    val subtitle: UiText,
    val vibrantColor: Color,
    val channelLogo: MediaSource2,
    val backgroundImage: MediaSource2,
    val programDuration: UiText,
    val progress: Float?,
    val showLiveTag: Boolean,
    val showVodTag: Boolean,
    val showPlusTag: Boolean,
    val reminderState: ReminderState?,
    val onClicked: () -> Unit,
) : GenresInfoTeaser {
    /**
     * Every tint is taken from vibrantColor: full opacity behind the logo and in the duration
     * marking, 30% alpha over the background image, and 40% alpha behind the reminder button. The
     * progress bar appears only when progress is non-null. It is drawn as a full-width 2 dp line
     * aligned to the bottom of its slot.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        // The root gets a test tag, the resolved title as its content description and the click
        // handler, so tapping anywhere on the card that no inner control handles calls onClicked.
        GenresBlockCard(
            modifier = Modifier
                .testTag(GenresTestTag.ROOT)
                .withContentDescription(title.text())
                .clickable { onClicked() },
            logoBackground = {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = vibrantColor)
                )
            },
            background = {
                MobileImage(
                    model = backgroundImage,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    placeholderResId = R.drawable.bg_placeholder,
                )
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            color = vibrantColor.copy(alpha = 0.3f),
                        )
                )
            },
            logo = {
                MobileImage(
                    model = channelLogo,
                    modifier = Modifier.fillMaxSize(),
                    contentDescription = "Channel logo",
                    contentScale = ContentScale.Fit,
                    placeholderResId = R.drawable.logo_zdf_neo,
                )
            },
            tags = {
                when {
                    // Live and VOD tags exclude each other. When both flags are true only LiveTag
                    // is shown, and when both are false neither is. The plus tag and the duration
                    // marking do not depend on these flags.
                    showLiveTag -> LiveTag()
                    showVodTag -> VodTag()
                }
                if (showPlusTag) PlusTag()
                MarkingTag(
                    text = programDuration.text(),
                    containerColor = vibrantColor,
                )
            },
            title = {
                Text(
                    text = title.text(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MobileTypography.title3.bold,
                )
            },
            subtitle = {
                Text(
                    text = subtitle.text(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MobileTypography.footnote.regular,
                )
            },
            reminder = {
                reminderState?.let { reminderState ->
                    val iconResId = if (reminderState.selected) {
                        // The filled icon marks a reminder that is set, and the outline icon marks
                        // one that is not.
                        R.drawable.ic_reminder_filled
                    } else {
                        R.drawable.ic_reminder_outline
                    }
                    // The test id follows the same selected flag, so UI tests can read the toggle
                    // state without inspecting the icon.
                    val buttonTag = if (reminderState.selected) {
                        GenresTestTag.REMINDER_ICON_BUTTON_ON
                    } else {
                        GenresTestTag.REMINDER_ICON_BUTTON_OFF
                    }
                    // This whole slot draws nothing when reminderState is null.
                    IconButton(
                        onClick = reminderState.onClicked,
                        modifier = Modifier.withId(buttonTag),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = vibrantColor.copy(alpha = 0.4f),
                        ),
                    ) {
                        // The contentDescription is null, so the icon itself is not announced. It
                        // is tagged with its drawable resource id, which lets tests tell which
                        // variant was drawn.
                        Icon(
                            painter = painterResource(iconResId),
                            contentDescription = null,
                            modifier = Modifier.size(18.dp).withId(iconResId)
                        )
                    }
                }
            },
            progressBar = {
                progress?.let { progressValue ->
                    JoynProgressBar(
                        progress = progressValue,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(2.dp)
                            .align(Alignment.BottomCenter),
                        foreground = ColorPalette.progressColor,
                    )
                }
            },
        )
    }

    /**
     * The selected flag chooses both the icon and the test id. The onClicked callback is passed
     * unchanged as the button's click action, so showing a new selected state depends on the
     * caller supplying a new model.
     */
    data class ReminderState(
        val selected: Boolean,
        val onClicked: () -> Unit,
    )
}
