/*
 * Describes one downloaded item as a value and draws it as a card by filling the slots of
 * DownloadCard. The state field drives several slots at once. It picks the container colour and
 * the action icon through DownloadStateStyles, and it shows the play badge only when Completed. It
 * also shortens the title to one line when Failed and adds an animated ring when InProgress. Blank
 * text fields leave their slot empty, except the metadata line, which falls back to the duration
 * alone, while clicks are forwarded to the two callbacks supplied by whoever builds the model.
 */
package download.dialogs

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.download.ui.CircularShapedIcon
import app.download.ui.DownloadCard
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.foundation.ui.testTag
import de.ixviren.mobile.ui.download.R
import de.ixviren.mobile.ui.widget.JoynProgressBar
import de.ixviren.mobile.ui.widget.AvatarImage
import de.ixviren.mobile.ui.widget.MobileImage
import text.UiText
import app.theme.ColorPalette
import app.theme.MobileShapes
import app.theme.MobileTypography

/**
 * As a data class, equals and hashCode cover every property, including onClick and onActionClick.
 * Kotlin lambdas compare by identity, so two models with identical data but newly created
 * callbacks are unequal. watchProgress is passed to the progress bar without any clamping here,
 * unlike the download ring below.
 */
data class DownloadCardUiModel(
    val id: String,
    val title: UiText,
    val parentTitle: UiText,
    val parentInfo: UiText,
    val duration: UiText,
    val image: AvatarImage,
    val state: DownloadUiState,
    val isAvailable: Boolean,
    val watchProgress: Float,
    val onClick: () -> Unit,
    val onActionClick: () -> Unit,
) : ComposableContent {
    /**
     * The caller's modifier goes only to the card root. Every inner element starts from a fresh
     * Modifier, so the caller's settings are not repeated on the children.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        // Slots are named arguments, so their order in this call has no effect on layout. In slot3
        // the metadata joins parentInfo and duration with a bullet only when parentInfo is
        // non-blank: "S1 E2" and "45 min" give "S1 E2 • 45 min", while a blank parentInfo gives
        // just "45 min".
        DownloadCard(
            modifier = modifier.testTag(ErrorReporter.ROOT),
            slot1 = {
                MobileImage(
                    model = image,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(MobileShapes.medium)
                        .progressOverlay(state),
                    contentScale = ContentScale.Crop,
                    placeholderResId = R.drawable.bg_placeholder,
                )
            },
            slot2 = {
                if (state == DownloadUiState.Completed) {
                    // The play badge appears only for Completed; for every other state slot2
                    // composes nothing.
                    CircularShapedIcon(
                        resource = R.drawable.ic_play_18,
                    )
                }
            },
            slot3 = {
                Text(
                    modifier =
                        Modifier.testTag(ErrorReporter.METADATA),
                    text =
                        parentInfo.takeIf { it.text().isNotBlank() }
                            ?.let {
                                "${it.text()} \u2022 ${duration.text()}"
                            } ?: duration.text(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MobileTypography.body.small,
                )
            },
            slot5 = {
                title
                    .takeIf { it.text().isNotBlank() }
                    ?.let {
                        // Composed only when the title text is non-blank. A failed card allows one
                        // line instead of two, so a long title ends in an ellipsis after its first
                        // line when state is Failed.
                        Text(
                            modifier =
                                Modifier.testTag(ErrorReporter.TITLE),
                            text = it.text(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = if (state is DownloadUiState.Failed) 1 else 2,
                            style = MobileTypography.headline.regular,
                        )
                    }
            },
            slot4 = {
                parentTitle
                    .takeIf { it.text().isNotBlank() }
                    ?.let {
                        // A blank parent title leaves slot4 empty rather than showing an empty
                        // line.
                        Text(
                            modifier =
                                Modifier.testTag(ErrorReporter.PARENT_TITLE),
                            text = it.text(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MobileTypography.body.small,
                        )
                    }
            },
            slot6 = {
                if (!isAvailable) {
                    // Shown only when isAvailable is false, in the error colour, whatever the
                    // download state is.
                    Text(
                        modifier =
                            Modifier.testTag(ErrorReporter.ACTION_BUTTON),
                        text = stringResource(id = R.string.no_longer_available),
                        color =
                            ColorPalette.error,
                        maxLines = 1,
                        style = MobileTypography.body.small,
                    )
                }
            },
            slot7 = {
                JoynProgressBar(
                    progress = watchProgress,
                    modifier = Modifier.testTag(ErrorReporter.PROGRESS),
                    foreground = ColorPalette.accent,
                )
            },
            slot8 = {
                IconButton(
                    onClick = onActionClick,
                    modifier = Modifier.testTag(ErrorReporter.ACTION_BUTTON),
                ) {
                    // The icon resource depends only on state and is looked up through
                    // DownloadStateStyles.
                    Icon(
                        painter = painterResource(DownloadStateStyles.iconFor(state)),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    // The ring is drawn inside the same IconButton after the icon.
                    // animateFloatAsState is only called while the state is InProgress, so on
                    // entering this state it starts at the current progress instead of rising from
                    // zero. Later changes to state.progress are then animated.
                    if (state is DownloadUiState.InProgress) {
                        // Animated download progress, clamped to the indicator's range
                        val progress by animateFloatAsState(
                            targetValue = state.progress,
                            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
                            label = "progress",
                        )
                        // Any value outside 0..1 is pinned to the ring's range: a progress of 1.2
                        // is drawn as 1.0, and -0.1 is drawn as 0.
                        CircularProgressIndicator(
                            progress = { progress.coerceIn(0f, 1f) },
                            modifier = Modifier.size(20.dp),
                            color = ColorPalette.foreground,
                            strokeWidth = 1.5.dp,
                            trackColor = ColorPalette.muted,
                        )
                    }
                }
            },
            containerColor = DownloadStateStyles.colorFor(state),
            onClick = onClick,
        )
    }
}
