/*
 * Lays out an interaction teaser card: a remote image fills a 3:2 box, with the question, header
 * and optional button layered on top. The image load result is kept in local state and passed to
 * the question as its variant, so the text style follows whether an image is showing. The enabled
 * flag turns the question's state into DISABLED and is passed on to the header and button.
 */
package ui.teaser

import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import coil3.compose.AsyncImage
import de.ixviren.interactivity.rubik.R
import de.ixviren.interactivity.rubik.tokens.Tokens
import theme.TeaserSize
import theme.TeaserState
import ui.model.TeaserVariant
import app.rubik.util.toPaddingValues

@Composable
fun InteractionTeaserContent(
    tokens: Tokens,
    size: TeaserSize,
    state: TeaserState,
    viewModel: InteractionTeaserContentViewModel,
    enabled: Boolean = true,
) {
    val tokensBase = tokens.interactionTeaser.content.base
    // Height is width divided by 1.5, so a 300 dp wide teaser is 200 dp tall; the image and the
    // overlaid content share this box.
    Box(
        modifier = Modifier
            .aspectRatio(1.5f)
            .fillMaxWidth(),
    ) {
        // Starts as IMAGE when an image URL is present and DEFAULT otherwise, before any load; the
        // success and error callbacks below then correct it, which recomposes the question with
        // the matching variant.
        var imageState by remember {
            mutableStateOf(
                when {
                    viewModel.image == null -> TeaserVariant.DEFAULT
                    else -> TeaserVariant.IMAGE
                },
            )
        }

        // The blurred overlay is only shown from Android O on
        val imageModel = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> painterResource(R.drawable.blurred_overlay)
            else -> null
        }

        // Drawn first so later children sit above it. Crop fills the box and may cut the edges;
        // the overlay painter serves both as placeholder while loading and as fallback when the
        // image is null.
        AsyncImage(
            model = viewModel.image,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            placeholder = imageModel,
            fallback = imageModel,
            onSuccess = { imageState = TeaserVariant.IMAGE },
            onError = { imageState = TeaserVariant.DEFAULT },
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(tokensBase.padding.toPaddingValues()),
        ) {
            // Centred in the padded box; when disabled it receives DISABLED instead of the
            // caller's state.
            InteractionTeaserContentQuestion(
                modifier = Modifier
                    .align(Alignment.Center),
                tokens = tokens,
                variant = imageState,
                size = size,
                state = if (enabled) state else TeaserState.DISABLED,
                text = viewModel.question,
            )

            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                InteractionTeaserContentHeader(
                    tokens = tokens,
                    viewModel = viewModel.header,
                    enable = enabled,
                )

                // No button is emitted without a cta; unlike the question, the button keeps the
                // raw state and gets enabled separately.
                if (viewModel.cta != null) {
                    InteractionTeaserContentButton(
                        tokens = tokens,
                        viewModel = viewModel.cta,
                        state = state,
                        enable = enabled,
                        overrides = viewModel.buttonColorOverrides,
                    )
                }
            }
        }
    }
}
