/*
 * Draws a clickable, vertically oriented teaser card with an optional header image above its
 * content. The visual state is worked out on each composition: DISABLED when not enabled,
 * otherwise PRESSED or INITIAL from a press-tracking interaction source that the clickable box and
 * the teaser share. The header image URL serves as a key, so a new URL discards the keyed subtree
 * and its remembered press state. The card's aspect ratio comes from adjustWidth and is wider when
 * there is no image.
 */
package ui.teaser

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import app.rubik.ui.debugPlaceholder
import coil3.compose.AsyncImage
import de.ixviren.interactivity.rubik.R
import de.ixviren.interactivity.rubik.tokens.Tokens
import teaser.Teaser
import theme.Orientation
import theme.TeaserSize
import theme.TeaserState
import theme.TeaserVariant

@Composable
public fun InteractionTeaser(
    tokens: Tokens,
    size: TeaserSize,
    viewModel: InteractionTeaserViewModel,
    color: SolidColor?,
    enabled: Boolean = true
) {
    // The URL is held in remembered state and synced during composition, so the key below changes
    // exactly when the view model's URL changes.
    var headerImageUrl by remember { mutableStateOf(viewModel.headerImageUrl) }
    if (headerImageUrl != viewModel.headerImageUrl) {
        headerImageUrl = viewModel.headerImageUrl
    }
    // Recreate the teaser whenever the header image changes
    key(headerImageUrl) {
        // Remembered inside the key block, so each new header URL gets a fresh source and any
        // stale pressed state is dropped.
        val interactionSource = remember { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // Disabled takes precedence over pressed, so a disabled card never shows PRESSED.
        val state = if (enabled) {
            if (isPressed) TeaserState.PRESSED else TeaserState.INITIAL
        } else {
            TeaserState.DISABLED
        }
        // Indication is null, so no ripple is drawn and press feedback comes only through the
        // state passed to Teaser.
        Box(
            modifier = Modifier
                .adjustWidth(viewModel.headerImageUrl)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = enabled,
                    onClick = viewModel.action
                )
        ) {
            // The trailing content receives a copy of the content model: a missing cta stays null,
            // while a cta without an action takes the card's action.
            Teaser(
                tokens = tokens,
                variant = TeaserVariant.DEFAULT,
                orientation = Orientation.vertical,
                state = state,
                backgroundColor = color?.value,
                leading = {
                    if (viewModel.headerImageUrl != null) {
                        InteractionTeaserMedia {
                            // Crop scaling fills the 1.5-ratio media box and trims overflow around
                            // the centre.
                            AsyncImage(
                                model = viewModel.headerImageUrl,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize(),
                                placeholder = debugPlaceholder(debugPreview = R.drawable.preview_content_image),
                                alignment = Alignment.Center,
                                contentScale = ContentScale.Crop,
                            )
                        }
                    }
                },
                trailing = {
                    // If the cta action is not defined, the teaser action becomes the cta action.
                    val card = viewModel.content
                    val cta = card.cta
                    InteractionTeaserContent(
                        tokens = tokens,
                        size = size,
                        state = state,
                        viewModel = viewModel.content.copy(
                            cta = cta?.copy(
                                action = if (cta.action == null) viewModel.action else cta.action
                            )
                        ),
                        enabled = enabled
                    )
                },
                enabled = enabled
            )
        }
    }
}

/**
 * The ratio is (widthAdjustment + 3) / 2 without an image and (widthAdjustment + 3) / 4 with one,
 * so the defaults give 1.5 and 0.75, and widthAdjustment 1 with an image gives 1.0.
 */
public fun Modifier.adjustWidth(headerImageUrl: String?, widthAdjustment: Float = 0f): Modifier =
    aspectRatio((widthAdjustment + 3f) / if (headerImageUrl == null) 2f else 4f)
